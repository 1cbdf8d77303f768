/*
 * Gives the wrapped listener a non-null list in every case. Successful data is cast to List, and a
 * failed response gets a new empty ArrayList. The response itself is forwarded unchanged.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

final class NullSafeListListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;

    NullSafeListListener(JSONParserCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        List list;
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // A missing result is passed on as an empty list.
            list = data != null ? (List) data : new ArrayList();
        } else {
            // Failure data is dropped even when the parser produced a list, so the next listener
            // gets an empty list whatever arrived.
            list = new ArrayList();
        }
        this.listener.ParserCompleteListener(httpResponse, list);
    }
}

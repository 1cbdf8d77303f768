/*
 * Normalizes a list result for the wrapped listener. On success the data is cast to List and
 * passed on as it is. Otherwise a new ArrayList replaces whatever the parser supplied.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

// Passes an empty list on when the response is not successful.
final class DefaultEmptyListListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;

    DefaultEmptyListListener(JSONParserCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        List list;
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // A null list on success still goes out as null, and data that is not a List throws
            // ClassCastException here.
            list = (List) data;
        } else {
            list = new ArrayList();
        }
        this.listener.ParserCompleteListener(httpResponse, list);
    }
}

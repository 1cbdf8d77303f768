/*
 * Normalizes the latest-visitor list. On success the data is cast to List and its size is logged
 * through QQ360Log.e. On failure a new empty ArrayList is used instead. The wrapped listener
 * receives that list along with the original response.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

final class LatestVisitorListListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;

    LatestVisitorListListener(JSONParserCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        List list;
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            list = (List) data;
            // size is called on the result, so a null list on success throws NullPointerException
            // here before the wrapped listener is reached.
            QQ360Log.e("最新访客数据", "服务器返回数据  " + list.size());
        } else {
            list = new ArrayList();
        }
        this.listener.ParserCompleteListener(httpResponse, list);
    }
}

/*
 * On a successful response, stores the parsed Tb_Children_Total as the service's childrenTotal and
 * replaces any earlier value. On failure the previous value stays.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Children_Total;
import com.brirevan.listener.JSONParserCompleteListener;

class ChildrenTotalListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;
    final AlbumsDataService service;

    ChildrenTotalListener(AlbumsDataService service, JSONParserCompleteListener jPListener) {
        this.service = service;
        this.listener = jPListener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            Tb_Children_Total item = (Tb_Children_Total) data;
            this.service.childrenTotal = item;
        }
        // This call runs after the store, so the wrapped listener, which gets the response and
        // data unchanged, can already read the new total from the service.
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}

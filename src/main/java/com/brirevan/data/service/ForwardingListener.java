/*
 * Adds no behaviour of its own. Every response, success or not, goes straight to the wrapped
 * listener together with its data, which is neither checked nor cast.
 */
package com.brirevan.data.service;

import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

// Forwards the parse result unchanged.
final class ForwardingListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;

    ForwardingListener(JSONParserCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}

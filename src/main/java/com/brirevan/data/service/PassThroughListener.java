/*
 * Hands every response and its data, unchecked and uncast, straight to the wrapped listener,
 * whatever the response code.
 */
package com.brirevan.data.service;

import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

final class PassThroughListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;

    PassThroughListener(JSONParserCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}

/*
 * On a successful response, writes the data into the service's scoreInfo as the updated score. It
 * then hands the response and data on unchanged to the wrapped listener.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AccountScoreUpdateListener implements JSONParserCompleteListener {
    final JSONParserCompleteListener listener;
    final AccountDataService service;

    AccountScoreUpdateListener(AccountDataService service, JSONParserCompleteListener jPListener) {
        this.service = service;
        this.listener = jPListener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
        if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // The data must be a String. Any other type throws ClassCastException here, and the
            // wrapped listener is never reached.
            this.service.scoreInfo.setScore((String) data);
        }
        // This call comes after the store and runs on failure too, so a failed response leaves the
        // score as it was and still notifies the caller.
        this.listener.ParserCompleteListener(httpResponse, data);
    }
}

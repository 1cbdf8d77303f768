/*
 * Handles the reply to changing the login phone. Success shows a notice and schedules
 * LogoutRunnable; failure shows the server's error or, when it is null, a network message.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import android.os.Handler;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class PhoneChangeResultListener implements JSONParserCompleteListener {
    final UpdateLoginPhoneActivity activity;

    PhoneChangeResultListener(UpdateLoginPhoneActivity updateLoginPhoneActivity) {
        this.activity = updateLoginPhoneActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss("修改成功，请重新登录");
            // Handler() binds to the calling thread's looper, so LogoutRunnable runs on that
            // thread about one second later, after the notice has appeared.
            new Handler().postDelayed(new LogoutRunnable(this), 1000);
        } else if (responseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("网络异常，请稍后再试");
        }
    }
}

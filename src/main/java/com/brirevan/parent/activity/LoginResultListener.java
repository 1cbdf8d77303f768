/*
 * Handles the result of the automatic login after registration. It hides the progress prompt. On
 * success it posts StartInviteRunnable, which opens the invite screen. On failure it shows the
 * error and posts a LoginRedirectRunnable.
 */
package com.brirevan.parent.activity;

import android.os.Handler;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class LoginResultListener implements JSONParserCompleteListener {
    final RegisterActivity activity;

    LoginResultListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        AlertPromptManager.getInstance().hide();
        if (entity.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
            // A Handler created here uses the current thread's looper, so the runnable runs after
            // this callback has returned.
            new Handler().post(new StartInviteRunnable(this));
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("登录失败，请重新登陆..." + entity.getErrorMsg());
            new Handler().post(new LoginRedirectRunnable(this));
        }
    }
}

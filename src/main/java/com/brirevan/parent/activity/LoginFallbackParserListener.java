/*
 * Handles a parsed login response. It always hides the loading prompt first and enters the home
 * screen on success; on failure it shows the server's error message when present and logs the
 * failure.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class LoginFallbackParserListener implements JSONParserCompleteListener {
    final LoginActivity activity;

    LoginFallbackParserListener(LoginActivity activity) {
        this.activity = activity;
    }


    public void ParserCompleteListener(HttpResponseEntity entity, Object data) {
        AlertPromptManager.getInstance().hide();
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            this.activity.enterHome();
            return;
        }

        if (entity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
        }

        // This log line is written for every non-success code, even when the error message is
        // null.
        QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 msg: " + entity.getErrorMsg());
    }
}

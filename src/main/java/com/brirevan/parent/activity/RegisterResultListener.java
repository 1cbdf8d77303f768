/*
 * Handles the server's reply to a registration request. It hides the progress prompt and logs the
 * error text. On success it calls activity.autoLogin, whose result goes to LoginResultListener. On
 * failure it logs the response code and shows the server's error message.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

class RegisterResultListener implements JSONParserCompleteListener {
    final RegisterActivity activity;

    RegisterResultListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        // The cast requires result to be a JSONObject or null. Any other type throws before the
        // prompt is hidden.
        JSONObject json = (JSONObject) result;
        AlertPromptManager.getInstance().hide();
        QQ360Log.e("注册 返回结果 ....", "" + entity.getErrorMsg());

        if (entity.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
            activity.autoLogin();
        } else {
            QQ360Log.e("注册失败", "**********   " + entity.getResponseCode() + "  " + entity.getErrorMsg());
            AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
        }
    }
}

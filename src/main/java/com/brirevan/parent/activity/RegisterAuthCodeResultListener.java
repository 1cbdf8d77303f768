/*
 * Handles the answer to the SMS code request that RegisterSendAuthCodeListener sends after the
 * phone number passes its check. On success the phone field is locked and focus moves to the code
 * field. On failure the countdown is ended at once and the server's message is shown if there is
 * one.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class RegisterAuthCodeResultListener implements JSONParserCompleteListener {
    final RegisterSendAuthCodeListener registerListener;

    RegisterAuthCodeResultListener(RegisterSendAuthCodeListener registerAuthCodeListenerListener) {
        this.registerListener = registerAuthCodeListenerListener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object responseData) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {

            registerListener.activity.phoneEditText.setEnabled(false);
            AlertPromptManager.getInstance().showAutoDismiss("验证码已经通过短信发送到您手机中，请留意您手机短信。验证码30分钟内有效。");
            registerListener.activity.authCodeEditText.requestFocus();

        } else {
            // Calling onFinish directly puts the button back into its clickable retry state right
            // away, without waiting for the countdown to run out.
            registerListener.activity.authCodeTimer.onFinish();
            if (responseEntity.getErrorMsg() != null) {
                AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
            }
        }
    }
}

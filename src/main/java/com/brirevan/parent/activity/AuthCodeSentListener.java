/*
 * Handles the reply to the SMS code request, reaching UpdateLoginPhoneActivity through
 * PhoneBindCheckListener. Success locks the phone field and moves focus to the code field; failure
 * resets the countdown button and shows any server error.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AuthCodeSentListener implements JSONParserCompleteListener {
    final PhoneBindCheckListener owner;

    AuthCodeSentListener(PhoneBindCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            // Disabling the field keeps the number fixed once a code has been sent for it.
            owner.activity.phoneInput.setEnabled(false);
            AlertPromptManager.getInstance().showAutoDismiss("验证码已经通过短信发送到您手机中，请留意您手机短信。验证码30分钟内有效。");
            owner.activity.codeInput.requestFocus();
            return;
        }
        if (owner.activity.countDownTimer != null) {
            // cancel() does not run onFinish, so it is called directly to bring back the clickable
            // retry button.
            owner.activity.countDownTimer.cancel();
            owner.activity.countDownTimer.onFinish();
        }
        if (responseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
        }
    }
}

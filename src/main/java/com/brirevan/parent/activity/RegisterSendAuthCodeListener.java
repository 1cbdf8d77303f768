/*
 * Reads the server's answer about a phone number during registration and picks one of three paths
 * from its "ret" field. A value of 1 starts the countdown and requests an SMS code, 0 reports the
 * number as already registered, and any other value reports an error with the response's message.
 */
package com.brirevan.parent.activity;

import com.brirevan.api.manager.SmsApiManager;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

class RegisterSendAuthCodeListener implements JSONParserCompleteListener {
    final RegisterActivity activity;
    final String phoneNumber;

    RegisterSendAuthCodeListener(RegisterActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object responseData) {
        AlertPromptManager.getInstance().hide();

        // Stays -1 when the data is not a JSONObject or has no "ret", which sends the flow to the
        // error branch. Because "ret" is read before "msg", a missing "msg" does not reset it.
        int ret = -1;
        try {
            JSONObject data = (JSONObject) responseData;
            ret = data.getInt("ret");
            data.getString("msg");
        } catch (Exception e) {
        }

        if (ret == 1) {
            // Without a timer the button is left unchanged, but the code request is still sent.
            if (activity.authCodeTimer != null) {
                activity.authCodeTimer.start();
                activity.getAuthcodeBtn.setClickable(false);
                activity.getAuthcodeBtn.setTextColor(activity.getResources().getColor(2131361858));
            }

            AlertPromptManager.getInstance().showLoadingWithMessage(activity, "正在向您手机发送短信验证码..");
            SmsApiManager.get_authcode(phoneNumber, new RegisterAuthCodeResultListener(this));
        } else if (ret == 0) {
            AlertPromptManager.getInstance().showAutoDismiss("您的手机号码已被注册，请直接登录。");
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("系统异常，请联系我们获得解决办法。错误信息：" + responseEntity.getErrorMsg());
        }
    }
}

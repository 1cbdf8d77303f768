/*
 * Handles the check of whether a new phone number is already bound. The reply's "ret" picks the
 * path: 0 reports the number as taken, 1 starts the countdown and requests an SMS code for the
 * stored phone, and anything else shows a system error.
 */
package com.brirevan.parent.activity;

import com.brirevan.api.manager.SmsApiManager;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.brirevan.parent.R;

import org.json.JSONObject;

class PhoneBindCheckListener implements JSONParserCompleteListener {
    final UpdateLoginPhoneActivity activity;
    final String phone;

    PhoneBindCheckListener(UpdateLoginPhoneActivity updateLoginPhoneActivity, String str) {
        this.activity = updateLoginPhoneActivity;
        this.phone = str;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        // -1 stays when the object is not a JSONObject or has no "ret", which lands in the error
        // branch.
        int ret = -1;
        try {
            JSONObject result = (JSONObject) o;
            ret = result.getInt("ret");
            result.getString("msg");
        } catch (Exception e) {
        }
        if (ret == 0) {
            AlertPromptManager.getInstance().showAutoDismiss("该手机号码已绑定账号");
        } else if (ret == 1) {
            // Without a timer the button is not locked, but the code is still requested.
            if (this.activity.countDownTimer != null) {
                this.activity.countDownTimer.start();
                this.activity.checkPhoneButton.setClickable(false);
                this.activity.checkPhoneButton.setTextColor(this.activity.getResources().getColor(R.color.gray));
            }
            AlertPromptManager.getInstance().showLoadingWithMessage(this.activity, "正在向您手机发送短信验证码..");
            // AuthCodeSentListener gets this object to reach the activity, its fields and its
            // timer.
            SmsApiManager.get_authcode(this.phone, new AuthCodeSentListener(this));
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("系统异常，请联系我们获得解决办法。错误信息：" + responseEntity.getErrorMsg());
        }
    }
}

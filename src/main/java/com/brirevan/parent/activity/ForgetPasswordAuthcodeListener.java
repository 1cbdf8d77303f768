/*
 * Handles the phone number check that comes before a reset code is sent. ret 1 means the number is
 * not registered. ret 0 starts the SMS request for the stored phone. Any other value shows a
 * system error with the response's error message.
 */
package com.brirevan.parent.activity;

import com.brirevan.api.manager.SmsApiManager;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 获取验证码事件
 */
class ForgetPasswordAuthcodeListener implements JSONParserCompleteListener {

	final ForgetPasswordActivity activity;
	final String phone;
	ForgetPasswordAuthcodeListener(ForgetPasswordActivity activity,String phone){
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,
			Object entity) {
		AlertPromptManager.getInstance().hide();
		JSONObject json;
		// model stays -1 when the entity can't be read as JSON with a ret field, and that sends it
		// to the error branch.
		int model = -1;
		String errorMsg = "";
		try {
			json = (JSONObject) entity;
			model = json.getInt("ret");
			errorMsg = json.getString("msg");
		} catch (Exception e) {

		}
		if(model == 1){
			AlertPromptManager.getInstance().showAutoDismiss("您的手机号码还没有注册，请填写正确的号码。");
		}else if (model==0){
			AlertPromptManager.getInstance().showLoadingWithMessage(activity, "正在向您手机发送短信验证码..");
            // The SMS listener keeps this listener so it can reach the activity, and it hides the
            // loading prompt shown above.
            SmsApiManager.get_authcode(phone, new ForgetPasswordSmsListener(this));
		}else{
			AlertPromptManager.getInstance().showAutoDismiss("系统异常，请联系我们获得解决办法。错误信息："+status.getErrorMsg());
		}
	}

}

/*
 * Handles the result of sending the reset code by SMS, reaching the activity through the authcode
 * listener. On success it starts the resend countdown, greys and locks the code button, locks the
 * phone field so the number can't change after the code is sent, and moves focus to the code
 * field. On failure it restores the button at once.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 短信发送完成处理
 */
class ForgetPasswordSmsListener implements JSONParserCompleteListener {

	final ForgetPasswordAuthcodeListener parent;
	
	ForgetPasswordSmsListener(ForgetPasswordAuthcodeListener parent){
		this.parent = parent;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,
			Object entity) {
		AlertPromptManager.getInstance().hide();
		if(status.getResponseCode() == ResponseCodeSuccess){
			// The button is locked only when a timer exists, since the timer's onFinish is what
			// unlocks it.
			if(parent.activity.countDownTimer!=null){
				parent.activity.countDownTimer.start();
				parent.activity.getAuthcodeBtn.setClickable(false);
				parent.activity.getAuthcodeBtn.setTextColor(parent.activity.getResources().getColor(R.color.gray));
			}
			parent.activity.phoneEditText.setEnabled(false);
			AlertPromptManager.getInstance().showAutoDismiss("验证码已经通过短信发送到您手机中，请留意您手机短信。验证码30分钟内有效。");
			parent.activity.authCodeEditText.requestFocus();
		}else{
			 if(parent.activity.countDownTimer!=null){
				 // Calling onFinish directly restores the button text, clickability and colour
				 // without starting the countdown.
				 parent.activity.countDownTimer.onFinish();
             }
            if(status.getErrorMsg()!=null)
                AlertPromptManager.getInstance().showAutoDismiss(status.getErrorMsg());
		}
	}

}

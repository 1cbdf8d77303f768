/*
 * Handles the password reset response after hiding the loading prompt. On success it shows a
 * notice and sends the activity to login. On failure the user stays on the screen and sees the
 * server message if one exists.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 重置
 */
class ForgetPasswordResetListener implements JSONParserCompleteListener {

	final ForgetPasswordActivity activity;
	
	ForgetPasswordResetListener(ForgetPasswordActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,Object entity) {
		AlertPromptManager.getInstance().hide();
		if(status.getResponseCode() == ResponseCodeSuccess){
			AlertPromptManager.getInstance().showAutoDismiss("密码修改成功，请重新登录.");
			activity.goToLogin();
		}else{
			if(status.getErrorMsg()!=null)
				AlertPromptManager.getInstance().showAutoDismiss(status.getErrorMsg());
		}
	}

}

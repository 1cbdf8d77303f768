/*
 * Finishes logout once the server answers. Success ends the chat and push sessions, opens login
 * and finishes all tracked activities. On failure the server message is shown, and a network error
 * is handled like the offline path of the logout dialog: the local logout runs anyway and the
 * logout flag is saved. Any other error keeps the user signed in.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeNetworkError;
import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import android.content.Intent;

import com.brirevan.chat.network.utils.ApnsPushManager;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.chat.network.utils.XMPPManager;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 注销之后
 */
class FunctionSettingLogoutResultListener implements JSONParserCompleteListener {

	final FunctionSettingLogoutListener parent;
	
	FunctionSettingLogoutResultListener(FunctionSettingLogoutListener parent){
		this.parent = parent;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,
			Object entity) {
		AlertPromptManager.getInstance().hide();
		// The logout flag is saved only in the network error branch below.
		if(status.getResponseCode() == ResponseCodeSuccess){
			XMPPManager.getInstance().logoutIM();
			ApnsPushManager.logout(XMPPAPIManager.getInstance().getIMUserId());
			Intent intent = new Intent(parent.activity,LoginActivity.class);
			parent.activity.startActivity(intent);
			ActivityHelper.getInstance().finishAllActivity();
		}else{
			if(status.getErrorMsg()!=null)
				AlertPromptManager.getInstance().showAutoDismiss(status.getErrorMsg());
			// With a network error the message is shown first, then the screens switch to login.
			if(status.getResponseCode() == ResponseCodeNetworkError){
				XMPPManager.getInstance().logoutIM();
				ApnsPushManager.logout(XMPPAPIManager.getInstance().getIMUserId());
				LocalConfigManager.saveSecureBoolean(parent.activity, "key_of_logout_flag", true);
				Intent intent = new Intent(parent.activity,LoginActivity.class);
				parent.activity.startActivity(intent);
				ActivityHelper.getInstance().finishAllActivity();
			}
		}
	}

}

/*
 * Runs when the user confirms logout. With a network it shows a progress prompt and asks the
 * server to log out, leaving the rest to the result listener; without one it logs out locally at
 * once.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.chat.network.utils.ApnsPushManager;
import com.brirevan.chat.network.utils.XMPPAPIManager;
import com.brirevan.chat.network.utils.XMPPManager;
import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.NetworkUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * 注销对话框点击事件
 */
class FunctionSettingLogoutListener implements DialogButtonOnClickedListener {

	final FunctionSettingActivity activity;
	
	FunctionSettingLogoutListener(FunctionSettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCancelBtnClick() {
		  
	}

	@Override
	public void onOkBtnClick() {
		if(NetworkUtils.isNetworkAvailable(activity)){
			AlertPromptManager.getInstance().showLoadingWithMessage(activity, "注销中...");
			AccountDataService.logout(AccountDataService.getInstance().getLoginUserid(), new FunctionSettingLogoutResultListener(this));
		}else{
			// Offline path: leave chat and push, save the logout flag in secure storage, open
			// login, then finish every tracked activity so back can't return into the signed-in
			// screens.
			XMPPManager.getInstance().logoutIM();
			ApnsPushManager.logout(XMPPAPIManager.getInstance().getIMUserId());
			LocalConfigManager.saveSecureBoolean(activity, "key_of_logout_flag", true);
			Intent intent = new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
			ActivityHelper.getInstance().finishAllActivity();
		}
	}

}

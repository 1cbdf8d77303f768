/*
 * Wraps the callback of a logout request. Only on a success code does it clear the logged-in flag,
 * the current user and the current child in the account service, and set the stored logout flag.
 * The caller's listener is then invoked with the same response whatever the outcome.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

final class LogoutListener implements JSONParserCompleteListener {

	final JSONParserCompleteListener callback;
	
	LogoutListener(JSONParserCompleteListener callback){
		this.callback = callback;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity,
			Object object) {
		if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			AccountDataService.getInstance().setLogined(false);
			AccountDataService.getInstance().setLoginUserEntity(null);
			AccountDataService.getInstance().setUserChildren(null);
			//设置注销状态
			LocalConfigManager.saveSecureBoolean(AccountDataService.context, "key_of_logout_flag", true);
		}
		callback.ParserCompleteListener(responseEntity, object);
	}

}

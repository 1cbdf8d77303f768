/*
 * Wraps the callback of an account-update request. On a success code it first applies the change
 * locally, then hands the same response and payload to the caller's listener, which runs whatever
 * the outcome. A non-empty phone takes priority over userType, so one update applies at most one
 * of the two local changes. A userType of -1 means no identity change.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

final class AccountUpdateListener implements JSONParserCompleteListener {

	final String phone;
	final int userType;
	final JSONParserCompleteListener callback;
	
	AccountUpdateListener(String phone,int userType,JSONParserCompleteListener callback) {
		this.phone = phone;
		this.userType = userType;
		this.callback = callback;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity, Object object) {
		if(responseEntity.getResponseCode()==Constant.ResponseCode.ResponseCodeSuccess){
			if(!StringUtils.isEmpty(phone)){
				//更新登录账号，需要重新登录
				LocalConfigManager.saveSecure(AccountDataService.context, "phone", phone);
				LocalConfigManager.saveSecure(AccountDataService.context, "password", "");
				LocalConfigManager.saveSecureBoolean(AccountDataService.context, "key_of_logout_flag", true);
			}else if(userType!=-1){
				//用户身份修改
				AccountDataService.getInstance().getLoginUserEntity().setUserType(userType);
			}
		}
		// This runs after the local state is written, so the caller already sees the new phone or
		// user type.
		callback.ParserCompleteListener(responseEntity, object);
	}

}

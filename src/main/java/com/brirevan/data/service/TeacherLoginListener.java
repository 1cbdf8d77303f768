/*
 * Completes a teacher login. On a success code it marks the account service as logged in, saves
 * the phone and password, and clears the logout flag. It then persists the returned
 * LoginTeacherEntity and stores the teacher's class list keyed by uid. The caller's listener runs
 * afterwards in every case with the same response and payload.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.LoginTeacherEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class TeacherLoginListener implements JSONParserCompleteListener {

	final String phone;
	final String password;
	final JSONParserCompleteListener callback;
	
	TeacherLoginListener(String phone,String password,JSONParserCompleteListener callback){
		this.phone = phone;
		this.password = password;
		this.callback = callback;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity,
			Object object) {
		if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			//登陆成功
			AccountDataService.getInstance().setLogined(true);
			LocalConfigManager.saveSecure(AccountDataService.context, "phone", phone);
			LocalConfigManager.saveSecure(AccountDataService.context, "password", password);
			LocalConfigManager.saveSecureBoolean(AccountDataService.context, "key_of_logout_flag", false);
			//将登陆信息持久化到文件
			LoginTeacherEntity userEntity = (LoginTeacherEntity)object;
			// The account is set from the phone before saving, so both the persisted copy and the
			// in-memory login user carry it.
			userEntity.setAccount(userEntity.getPhone());
			ObjectPresistenerUtils.saveLastLoginUser(AccountDataService.context, userEntity);
			//设置登陆信息
			AccountDataService.getInstance().setLoginUserEntity(userEntity);
			QQ360Log.e("教师登录信息....", " getAccount: "+ userEntity.getAccount());
			//取出老师所在的班级信息
			List classTeacherList = userEntity.getClassteacherList();
			//存储班级信息
			ObjectPresistenerUtils.saveLastTeacherClasses(AccountDataService.context, userEntity.getUid()+"", classTeacherList);
		} 
		// On success, the payload the callback receives is the same object whose account was just
		// filled in.
		callback.ParserCompleteListener(responseEntity, object);
	}

}

/*
 * Completes a parent or student login. On a success code it marks the account service as logged
 * in, stores the phone and password, and clears the logout flag. It then persists and installs the
 * returned LoginUserEntity and its children. The first child becomes the current child, and the
 * join-apply status depends on whether that child has any class records. The caller's listener
 * runs last in every case, after this state is in place, with the unchanged response and payload.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

final class StudentLoginListener implements JSONParserCompleteListener {

	final String phone;
	final String password;
	final JSONParserCompleteListener callback;
	
	StudentLoginListener(String phone,String password,JSONParserCompleteListener callback){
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
			// Credentials are saved only after a success code, so a failed attempt leaves the
			// previously stored phone and password in place.
			LocalConfigManager.saveSecure(AccountDataService.context, "phone", phone);
			LocalConfigManager.saveSecure(AccountDataService.context, "password", password);
			LocalConfigManager.saveSecureBoolean(AccountDataService.context, "key_of_logout_flag", false);
			//将登陆信息持久化到文件
			LoginUserEntity userEntity = (LoginUserEntity)object;
			ObjectPresistenerUtils.saveLastLoginUser(AccountDataService.context, userEntity);
			//设置登陆信息
			AccountDataService.getInstance().setLoginUserEntity(userEntity);
			//取出学生信息
			List<Tb_Children> children = userEntity.getChildList();
			QQ360Log.e("登录孩子信息....", " login88888 "+children);
			QQ360Log.e("登录孩子信息....", " login88888 "+(children!=null?children.size():0));
			//存储孩子信息
			ObjectPresistenerUtils.saveLastLoginUserChildren(AccountDataService.context, userEntity.getUid()+"", children);
			// Children are saved even when the list is null or empty; only the default-child and
			// apply-status steps need at least one. For example, with two children, the child at
			// index 0 becomes the default; with none, the current child and the apply status are
			// left untouched.
			if(children!=null&&children.size()>0){
				//设置默认的孩子。
				Tb_Children defaultChild = children.get(0);
				AccountDataService.getInstance().setUserChildren(defaultChild);
				//存储上次登录孩子的信息
				ObjectPresistenerUtils.saveLastChildClass(AccountDataService.context, defaultChild.getId()+"", defaultChild.getClassStudentList());
				//accept
				if(defaultChild.getClassStudentList()!=null&&defaultChild.getClassStudentList().size()>0){
					//打印孩子所在的班级信息
					for(Tb_Class_student temp:defaultChild.getClassStudentList()){
						QQ360Log.e("#########Class 信息", temp.toString());
					}
					// Any class record for the default child counts as accepted; an empty or null
					// list gives Unknown instead.
					AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept);
				}else{
					//refuse / unknown
					AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
				}
			}else{
				QQ360Log.e("登录孩子信息....", " 没有孩子时候，在loginActivity页面进行跳转到创建孩子的地方 。。。。");
			}
		} 
		callback.ParserCompleteListener(responseEntity, object);
	}

}

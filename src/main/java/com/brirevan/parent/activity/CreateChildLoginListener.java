/*
 * Handles the result of logging in again after a child account is created. On success it either
 * closes the screen or goes to the main screen, depending on the activity's type. On failure it
 * shows the server message and logs it.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.simple.eventbus.EventBus;

/**
 * Reaches the activity through the result listener that created it.
 */
class CreateChildLoginListener implements JSONParserCompleteListener {

	final CreateChildResultListener parent;
	
	CreateChildLoginListener(CreateChildResultListener parent){
		this.parent = parent;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status, Object entity) {
		// The loading prompt is hidden before the branch, so it goes away on success and on
		// failure alike.
		AlertPromptManager.getInstance().hide();
		if(status.getResponseCode() == ResponseCodeSuccess){
			// Type 3 closes this screen instead of going to main. The sticky "childList" event
			// makes the child list below reload its children.
			if(parent.activity.type == 3){
				EventBus.getDefault().postSticky("","childList");
				parent.activity.finish();
				return;
			}
			// Any type other than 3 continues into the main screen.
			parent.activity.goToMain();
		}else{
			if(status.getErrorMsg()!=null)
				AlertPromptManager.getInstance().showAutoDismiss(status.getErrorMsg());
			QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 "+ "msg: "+status.getErrorMsg());
		}
	}

}

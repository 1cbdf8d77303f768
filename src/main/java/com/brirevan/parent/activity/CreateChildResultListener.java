/*
 * Reads the create-child response as a JSON object with ret and msg and shows msg. When ret is 0
 * it logs the last user in again, passing itself so the login listener can reach the activity.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 创建孩子之后的处理
 */
class CreateChildResultListener implements JSONParserCompleteListener {

	final CreateChildActivity activity;
	
	CreateChildResultListener(CreateChildActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,Object entity) {
		JSONObject json = (JSONObject) entity;
		
		// These defaults stay when parsing fails. ret -1 counts as failure, but if ret reads as 0
		// and msg is missing, msg stays empty and the login still runs.
		int ret = -1;
		String msg = "";
		try {
			ret = json.getInt("ret");
			msg = json.getString("msg");
		} catch (Exception e) {
		}
		AlertPromptManager.getInstance().showAutoDismiss(msg);
		if(ret == 0){
			//直接回到主界面
			AccountDataService.loginLastLoginuser(false, new CreateChildLoginListener(this));
		}else{
			QQ360Log.e("创建孩子失败", "**********   "+status.getResponseCode()+"  "+status.getErrorMsg());
		}
	}

}

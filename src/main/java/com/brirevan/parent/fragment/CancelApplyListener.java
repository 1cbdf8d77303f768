/*
 * Handles the reply to a request that withdraws a join application. On success it confirms, brings
 * back the fragment's content layout and resets the stored apply status to unknown. It then
 * reloads the recommended schools for the fragment's current school type. On failure it shows the
 * server's message.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class CancelApplyListener implements JSONParserCompleteListener{
	
	final ClassCircleFragment fragment;
	
	CancelApplyListener(ClassCircleFragment fragment){
		this.fragment =  fragment;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpresponse,
			Object result) {
		
		if(httpresponse.getResponseCode()==Constant.ResponseCode.ResponseCodeSuccess){
			AlertPromptManager.getInstance().showAutoDismiss("撤销申请成功");
			fragment.showContentLayout();
			// The stored status goes back to unknown, so later status checks no longer see a
			// pending application.
			AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown);
			
			//重新请求学校列表
			QQ360Log.e("请求学校列表接口", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			fragment.loadRecommendSchools(fragment.schoolType,true);
			
		}else{
			// Only null is filtered out, so an empty but non-null message is still passed to the
			// prompt.
			if(null!=httpresponse.getErrorMsg()){
				AlertPromptManager.getInstance().showAutoDismiss(httpresponse.getErrorMsg());
			}
		}
		
	}

}

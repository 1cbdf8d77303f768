/*
 * Handles the server's answer to the school application, reaching the activity through the
 * submitting listener. It hides the loading prompt; on success it shows the server's message or a
 * default text and closes the page. On failure it shows a non-empty error and keeps the form open.
 */
package com.brirevan.common.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 学校开通申请回调：成功后提示并关闭页面，失败时留在页面。
 */
class CreateSchoolResponseListener implements JSONParserCompleteListener {

	final CreateSchoolSubmitListener parent;

	CreateSchoolResponseListener(CreateSchoolSubmitListener parent) {
		this.parent = parent;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity data, Object obj) {
		AlertPromptManager.getInstance().hide();
		if (data.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			AlertPromptManager.getInstance().showAutoDismiss(
					StringUtils.isEmpty(data.getErrorMsg()) ? "申请已提交，我们会尽快与您联系" : data.getErrorMsg());
			parent.activity.finish();
		} else if (!StringUtils.isEmpty(data.getErrorMsg())) {
			AlertPromptManager.getInstance().showAutoDismiss(data.getErrorMsg());
		}
	}
}

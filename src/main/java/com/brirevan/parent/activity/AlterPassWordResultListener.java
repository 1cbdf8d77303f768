/*
 * Handles the server's reply to a password change. The loading prompt is hidden first on every
 * path. On success it shows the server message and asks the activity to go to login. On failure it
 * shows the message when there is one and logs it.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 修改密码请求的处理
 */
class AlterPassWordResultListener implements JSONParserCompleteListener {
	final AlterPassWordActivity activity;
	
	AlterPassWordResultListener(AlterPassWordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity result, Object arg1) {
		AlertPromptManager.getInstance().hide();

		if (result.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
			activity.goToLogin();
		} else {
			// A null message shows no prompt, but the log line below still runs with it.
			if (result.getErrorMsg() != null) {
				AlertPromptManager.getInstance().showAutoDismiss(result.getErrorMsg());
			}
			QQ360Log.e("AlterNameActivity.java", " 修改姓名失败: "
					+ result.getErrorMsg());
		}
	}
}

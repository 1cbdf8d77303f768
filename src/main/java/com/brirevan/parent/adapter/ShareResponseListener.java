/*
 * Handles the result of a share request. It hides the current prompt, then shows the server's
 * message on success. On failure it shows the server's message, or a fixed fallback text when the
 * server sent none.
 */
package com.brirevan.parent.adapter;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ShareResponseListener implements JSONParserCompleteListener {
	final AlbumsAdapter adapter;

	ShareResponseListener(AlbumsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity response, Object obj) {
		AlertPromptManager.getInstance().hide();
		if (response.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
			// On success the text shown also comes from getErrorMsg.
			AlertPromptManager.getInstance().showAutoDismiss(
					response.getErrorMsg());
		} else {
			if (response.getErrorMsg() != null) {
				AlertPromptManager.getInstance().showAutoDismiss(
						response.getErrorMsg());
			} else {
				AlertPromptManager.getInstance().showAutoDismiss("分享失败，请稍后再试");
			}
		}
	}
}

/*
 * Stores the visitor list from a parsed server response into the activity and then posts message 2
 * to the activity handler. On failure it only shows the server's error text, when there is any.
 */
package com.brirevan.parent.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class AlbumsListLoadListener implements JSONParserCompleteListener {
	final AlbumsDetailActivity activity;

	AlbumsListLoadListener(AlbumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity,
			Object obj) {

		if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			List visitors = (List) obj;
			if (visitors != null) {
				// An empty result leaves the previous visitors in place; only a non-empty list
				// replaces them.
				if (visitors.size() > 0) {
					this.activity.visitors.clear();
				}
				this.activity.visitors.addAll(visitors);
			}

			// The message is posted even when the list was null or empty, so the handler still
			// refreshes.
			Message message = new Message();
			message.what = 2;
			this.activity.handler.sendMessage(message);
		} else {
			if (!StringUtils.isEmpty(responseEntity.getErrorMsg())) {
				AlertPromptManager.getInstance().showAutoDismiss(
						responseEntity.getErrorMsg());
			}
		}
	}
}

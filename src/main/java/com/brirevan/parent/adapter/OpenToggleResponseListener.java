/*
 * Applies the result of the open-toggle request. On success it stores the flipped value on the
 * album, shows a confirmation and redraws the list; on failure it shows the server's message if
 * there is one.
 */
package com.brirevan.parent.adapter;

import com.brirevan.common.Constant.QQ360AblumsProperty;
import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class OpenToggleResponseListener implements JSONParserCompleteListener {
	final OpenToggleClickListener parent;

	OpenToggleResponseListener(OpenToggleClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity response, Object obj) {
		if (response.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
			// Recomputing the flip here gives the same value that was requested, because the album
			// was not changed before the response arrived.
			QQ360AblumsProperty isOpen = QQ360AblumsProperty
					.valueOf(parent.albums.getIsopen()) == QQ360AblumsProperty.QQ360AblumsPropertyOpen
					? QQ360AblumsProperty.QQ360AblumsPropertyUnOpen
					: QQ360AblumsProperty.QQ360AblumsPropertyOpen;
			AlertPromptManager.getInstance().showAutoDismiss("设置成功");
			parent.albums.setIsopen(isOpen.value());
			parent.adapter.notifyDataSetChanged();
		} else {
			if (response.getErrorMsg() != null) {
				AlertPromptManager.getInstance().showAutoDismiss(
						response.getErrorMsg());
			}
		}
	}
}

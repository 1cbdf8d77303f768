/*
 * Wraps a caller's listener around a request that sets a new album cover. On a success code it
 * records the new cover on the child before passing the result on unchanged.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 相册封面设置成功后把新的封面记到孩子上，再回调调用者
 */
final class ChildThemePicListener implements JSONParserCompleteListener {

	final Tb_Children child;
	final String themepic;
	final JSONParserCompleteListener callback;

	ChildThemePicListener(Tb_Children child, String themepic, JSONParserCompleteListener callback) {
		this.child = child;
		this.themepic = themepic;
		this.callback = callback;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity, Object object) {
		if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			child.setThemepic(themepic);
		}
		// The callback runs on success and on failure alike. Because the child is updated first,
		// the callback already sees the new cover.
		callback.ParserCompleteListener(responseEntity, object);
	}

}

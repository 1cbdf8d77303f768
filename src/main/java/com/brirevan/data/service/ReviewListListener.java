/*
 * Adapts the caller's listener so the list it receives is never null.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章评论列表：成功时回调解析出的列表，失败或没有数据时回调一个新的空列表，调用者不会拿到null。
 */
final class ReviewListListener implements JSONParserCompleteListener {
	final JSONParserCompleteListener listener;

	ReviewListListener(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
		List list;
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess && data != null) {
			list = (List) data;
		} else {
			list = new ArrayList();
		}
		// The response entity is passed on unchanged, so on failure the caller still sees the
		// failure code alongside the empty list.
		this.listener.ParserCompleteListener(httpResponse, list);
	}
}

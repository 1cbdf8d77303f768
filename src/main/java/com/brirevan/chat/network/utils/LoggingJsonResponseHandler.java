/*
 * Logs the body of each JSON reply after the library's default handling. It is used for token
 * registration, whose result never reaches the caller.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.utils.QQ360Log;

import org.apache.http.Header;
import org.json.JSONObject;

final class LoggingJsonResponseHandler extends JsonHttpResponseHandler {
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		QQ360Log.e("请求失败：", responseString);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		QQ360Log.e("请求成功：", response.toString());
	}
}

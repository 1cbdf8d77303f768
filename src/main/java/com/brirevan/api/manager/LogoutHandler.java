/*
 * Turns the logout reply into a listener callback. A 200 JSON object body is parsed by
 * AccountApiDataParser.logout. Either failure is sent to Umeng analytics and reported to the
 * listener as a network-error entity with null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AccountApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class LogoutHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	LogoutHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			final JSONObject response) {
		// Any other success code, such as 204, skips the parser and leaves the listener without a
		// callback.
		if (statusCode == 200) {
			AccountApiDataParser.logout(response, listener);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		MobclickAgent.reportError(
				com.brirevan.common.GlobalContext.getInstance(), throwable);
		HttpResponseEntity msg = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		// The data argument is null on failure, so listeners have to check it before use.
		this.listener.ParserCompleteListener(msg, null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		MobclickAgent.reportError(
				com.brirevan.common.GlobalContext.getInstance(), throwable);
		HttpResponseEntity msg = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		this.listener.ParserCompleteListener(msg, null);
	}

}

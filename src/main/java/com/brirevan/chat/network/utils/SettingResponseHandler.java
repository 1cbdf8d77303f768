/*
 * Turns the reply to the offline-alert setting POST into a single listener callback. A non-null
 * JSON body goes to settingOfflineMsgAlertDataParser, which reports "success" on a matching
 * response code. A null body or any failure reports a network error with null data.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.apache.http.Header;
import org.json.JSONObject;

final class SettingResponseHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	SettingResponseHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		listener.ParserCompleteListener(new HttpResponseEntity(
				ResponseCode.ResponseCodeNetworkError, ""), null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		// Sends JSON error bodies down the text-based failure path, so both failure forms give the
		// same one callback.
		onFailure(statusCode, headers, errorResponse == null ? null : errorResponse.toString(), throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// A null body would make the parser throw, so it is reported as an error instead.
		if (response != null) {
			ApnsPushDataParser
					.settingOfflineMsgAlertDataParser(response, listener);
		} else {
			listener.ParserCompleteListener(new HttpResponseEntity(
					ResponseCode.ResponseCodeNetworkError, ""), null);
		}
	}
}

/*
 * JSON response handler that only calls the library defaults. ApnsPushManager.logout uses it,
 * since the caller needs no result.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class EmptyJsonResponseHandler extends JsonHttpResponseHandler {
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
	}
}

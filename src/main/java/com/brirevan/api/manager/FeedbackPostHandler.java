/*
 * Handles the reply to a feedback post. A JSON-object success body is handed, with the stored
 * listener, to AppApiDataParser.feedback_post, which produces the callback. On failure, from
 * either variant, the throwable is reported to MobclickAgent and the listener is called with a
 * network-error entity and null data. The error body never reaches the caller.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class FeedbackPostHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	FeedbackPostHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {

		// The status code is not checked, so any success status reaches the parser.
		com.brirevan.json.dataparser.AppApiDataParser.feedback_post(response,
				listener);
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resp = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		// This gives the same callback as the JSON-body variant below.
		listener.ParserCompleteListener(resp, null);	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resp = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resp, null);
	}

	@Override
	public void onFinish() {
	}

}

/*
 * Reports the registration reply to a listener. Each JSON object success is logged, and a 200 body
 * is then parsed by AccountApiDataParser.register_post. Each failure is logged to Umeng analytics
 * and reported as a network-error entity with null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AccountApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class RegisterHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	RegisterHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Logs before the status check, so bodies from non-200 successes show up in the log even
		// though they are never parsed.
		QQ360Log.e("注册 成功  ....", "" + response.toString());
		// Without a 200, the listener receives no callback for this request.
		if (statusCode == 200) {
			AccountApiDataParser.register_post(response, listener);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		MobclickAgent.reportError(
				com.brirevan.common.GlobalContext.getInstance(), throwable);
		HttpResponseEntity msg = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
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

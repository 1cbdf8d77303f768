/*
 * Delivers the reply to a class apply request to the listener stored by the constructor. A success
 * body goes straight to SchoolClassApiDataParser.apply with the same listener, so reporting the
 * outcome is the parser's job. Both failure variants report the throwable to MobclickAgent and
 * then give the listener a network-error entity with null data. The status code and any error body
 * are dropped.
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

final class ClassApplyHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	ClassApplyHandler(JSONParserCompleteListener listener) {
		this.listener = listener;

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resData = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resData, null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resData = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resData, null);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// This is parsed for every success status, because the status code is not checked.
		com.brirevan.json.dataparser.SchoolClassApiDataParser.apply(response,
				listener);
	}

	@Override
	public void onFinish() {

	}

}

/*
 * Relays the forgot-password response to the listener. Each JSON object success, whatever its 2xx
 * code, goes to AccountApiDataParser.forget_password. Both failure overloads report the throwable
 * to Umeng and call the listener with a network-error entity and null data.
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

final class ForgetPasswordHandler extends JsonHttpResponseHandler {
	/**
	 * Must be non-null, since the failure callbacks call it without a check.
	 */
	final JSONParserCompleteListener listener;
	ForgetPasswordHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		AccountApiDataParser.forget_password(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	/**
	 * Reached when the error body parsed as a JSON object; that body is ignored and the result
	 * matches the string-body overload.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	
	}

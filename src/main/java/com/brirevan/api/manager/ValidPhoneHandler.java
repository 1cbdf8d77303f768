/*
 * Handles the phone-validation reply. A 200 JSON object body is handed, with the listener, to
 * AccountApiDataParser.validPhone. Each failure is logged with Umeng analytics and reported as a
 * network-error entity with null data.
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

final class ValidPhoneHandler extends JsonHttpResponseHandler {
	/**
	 * Must be non-null, since every failure path calls it unguarded.
	 */
	final JSONParserCompleteListener listener;
	ValidPhoneHandler(JSONParserCompleteListener _listener)
	{
		this.listener = _listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// For any other success code the method returns without a callback, so the caller's
		// listener stays silent.
		if(statusCode==200){
			AccountApiDataParser.validPhone(response, listener);
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	
	}

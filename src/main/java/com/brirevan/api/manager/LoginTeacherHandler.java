/*
 * Handles the teacher login reply. A JSON object success of any 2xx code is passed, along with the
 * listener, to AccountApiDataParser.loginTeacherDataparser. Both failure callbacks log the
 * throwable to Umeng analytics and give the listener a network-error entity with null data.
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

final class LoginTeacherHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	
	LoginTeacherHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	/**
	 * Does nothing, so the listener is told of the result only by the success and failure methods.
	 */
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		AccountApiDataParser.loginTeacherDataparser(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	/**
	 * Called when the error body parsed as JSON; the result is identical to the other overload.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
		}
	
	}

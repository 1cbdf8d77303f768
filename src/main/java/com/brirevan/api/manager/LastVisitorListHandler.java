/*
 * Passes the album last-visitor-list reply on to a listener. A JSON object success is parsed by
 * AlbumsApiDataParser.lastvisitorlist for any 2xx code. A failure is reported to Umeng analytics
 * and answered with a network-error entity carrying null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AlbumsApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class LastVisitorListHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	LastVisitorListHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// The parser gets the raw body and the listener, so reporting the result is left entirely
		// to it.
		AlbumsApiDataParser.lastvisitorlist(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		// The status code and response text are not passed on, so every failure looks the same to
		// the listener.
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

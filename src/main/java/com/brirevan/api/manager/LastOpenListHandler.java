/*
 * Bridges the album last-open-list request to a listener. Every JSON object success goes straight
 * to AlbumsApiDataParser.lastopenlist with no status check. Each failure reports its throwable to
 * Umeng before calling the listener with a network-error entity and null data.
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

final class LastOpenListHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	LastOpenListHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	/**
	 * Left empty, so the end of the request triggers nothing; the listener hears only from the
	 * success or failure callbacks.
	 */
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		AlbumsApiDataParser.lastopenlist(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	/**
	 * Same outcome as the string-body overload; the parsed error body is discarded.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	
}

/*
 * Routes the like-album reply to a listener. Any JSON object success is handed to
 * AlbumsApiDataParser.like without a status check. Either failure overload logs the throwable with
 * Umeng and notifies the listener with a network-error entity and null data.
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

final class LikeAlbumHandler extends JsonHttpResponseHandler {
	/**
	 * Set once by the constructor and shared by every callback; it must not be null.
	 */
	final JSONParserCompleteListener listener;
	LikeAlbumHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		AlbumsApiDataParser.like(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	/**
	 * Also used when the error body is valid JSON, yet that body is ignored.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,JSONObject errorResponse) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		HttpResponseEntity msg = new HttpResponseEntity (Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(msg,null);
	}
	
}

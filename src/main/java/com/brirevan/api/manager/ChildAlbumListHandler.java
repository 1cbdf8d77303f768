/*
 * Turns the reply to a child album list request into a listener callback. Any JSON-object success
 * body, whatever its status, goes to AlbumsApiDataParser.childalbumlist, and that parser builds
 * the result and calls the listener. Either failure variant reports the throwable to MobclickAgent
 * and then calls the listener with a network-error entity and null data. The error body is
 * ignored.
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

final class ChildAlbumListHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	ChildAlbumListHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// Unlike the upload handlers, this one does no status check, so every success body is
		// parsed.
		AlbumsApiDataParser.childalbumlist(response, listener);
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

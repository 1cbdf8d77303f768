/*
 * Wraps the plaza album list request's reply for a caller-supplied listener. Each failure is also
 * reported to the analytics service before the listener hears of it. The message text is fixed, so
 * callers can't tell a timeout from a server error.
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

/**
 * Routes the plaza album list reply to the caller's listener. Success goes through the album
 * parser. Either failure variant answers the listener directly.
 */
final class PlazaAlbumListHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	PlazaAlbumListHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {					
		// On success this handler never calls the listener itself; the parser is handed the
		// listener and answers it.
		com.brirevan.json.dataparser.AlbumsApiDataParser.childalbumlist(
				response, listener);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resp = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		// Data is null on failure, which the listener's contract allows.
		listener.ParserCompleteListener(resp, null);		
	}

	/**
	 * This overload covers failures whose body parsed as JSON; errorResponse is ignored, so the
	 * listener gets the same network error as the string variant.
	 */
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

/*
 * Forwards the album post reply to a listener. A JSON object success of any 2xx code goes to
 * AlbumsApiDataParser.post. Both failure overloads log the throwable with Umeng and call the
 * listener with a network-error entity and null data.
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

final class PostAlbumHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	PostAlbumHandler(JSONParserCompleteListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// No status check here, so a 201 or 202 reply is parsed the same as a 200.
		AlbumsApiDataParser.post(response, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String
			responseString, Throwable throwable) {
		MobclickAgent.reportError(com.brirevan.common.GlobalContext.getInstance(), throwable);	
		// The status code and body text are dropped; the listener sees only the fixed
		// network-error code and message.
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

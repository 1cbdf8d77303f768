/*
 * Sends the reply to a share-to-class-albums request to AlbumsApiDataParser.sharetoClassAlbums,
 * with the caller's listener. Both failure callbacks report the throwable to MobclickAgent and
 * then give the listener a network-error entity with null data. The caller learns the outcome of
 * the share only through that listener.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AlbumsApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class ShareToClassAlbumsHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	ShareToClassAlbumsHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(int errCode, Header[] headers, JSONObject jsonObject) {
			// errCode is not examined; the parser judges the share result from the JSON content.
			AlbumsApiDataParser.sharetoClassAlbums(jsonObject, listener);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable err, JSONObject jsonObject)
	{

		MobclickAgent.reportError(GlobalContext.getInstance(), err);
		HttpResponseEntity responseEntity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(responseEntity,null);
	}

	@Override
	public void onFailure(int errCode, Header[] headers, String arg0, Throwable err) {
		// Used when the failure body is not JSON; it has the same effect as the callback above.
		MobclickAgent.reportError(GlobalContext.getInstance(), err);
		HttpResponseEntity responseEntity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(responseEntity,null);
		
	}

	
}

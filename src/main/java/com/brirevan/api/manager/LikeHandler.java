/*
 * Feeds a like request's outcome to a listener through AlbumsApiDataParser.like. Each JSON object
 * success is parsed with no status check. Each failure is logged to Umeng and reported as a
 * network-error entity with null data.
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

final class LikeHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	LikeHandler(JSONParserCompleteListener ilistener)
	{
		this.listener = ilistener;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) 
	{
		// A 201 reaches the parser just like a 200, since no code is checked here.
		AlbumsApiDataParser.like(response, listener);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) 
	{
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		// Only the fixed text is sent; the throwable goes to analytics, not to the listener.
		HttpResponseEntity msg=new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(msg, null);
	
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e,JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), e);
		HttpResponseEntity msg=new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常" );
		listener.ParserCompleteListener(msg, null);
	}
	
}

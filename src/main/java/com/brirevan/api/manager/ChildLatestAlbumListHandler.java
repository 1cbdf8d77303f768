/*
 * Feeds a JSON HTTP reply to a listener supplied at construction. On success, the JSON object body
 * is parsed by AlbumsApiDataParser.childlastestalbumlist, which also delivers the result. Each
 * failure overload reports the throwable to Umeng analytics and delivers a network-error entity
 * with null data in its place.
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

final class ChildLatestAlbumListHandler extends JsonHttpResponseHandler{
	final JSONParserCompleteListener listener;

	ChildLatestAlbumListHandler(JSONParserCompleteListener listener)
	   {
	     this.listener = listener;
	   }

	@Override
	public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
		MobclickAgent.reportError(GlobalContext.getInstance(), throwable);
		HttpResponseEntity entity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(entity, null);
	}
	@Override
	public void onFailure(int statusCode, Header[] headers,Throwable throwable,JSONObject errorResponse){
		MobclickAgent.reportError(GlobalContext.getInstance(), throwable);
		HttpResponseEntity entity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(entity, null);	
    }
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject responseObject) {
		// Only a JSON object body reaches this override, and the parser, not this class, decides
		// what the listener gets.
		AlbumsApiDataParser.childlastestalbumlist(responseObject,listener);
	}
	@Override
	public void onFinish() {
	}
}

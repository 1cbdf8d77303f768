/*
 * Passes the outcome of a JSON HTTP request to the stored listener. On success, the JSON object
 * and the listener go to AlbumsApiDataParser.tag, which does the parsing and the callback. On
 * failure, the throwable is sent to Umeng analytics and the listener gets a network-error entity
 * and null in place of data.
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

final class AlbumTagHandler extends JsonHttpResponseHandler{
		/**
		 * Shared by all three callbacks; a null listener would make each of them throw.
		 */
		final JSONParserCompleteListener listener;

		AlbumTagHandler(JSONParserCompleteListener listener)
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
			AlbumsApiDataParser.tag(responseObject,listener);
		}
		@Override
		public void onFinish() {
		}
	
}

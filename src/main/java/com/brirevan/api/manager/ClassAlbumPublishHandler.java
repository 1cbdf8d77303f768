package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AlbumsApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Receives a JSON reply and forwards it to the stored listener. On success, the full response is
 * first written to QQ360Log and then parsed by AlbumsApiDataParser.postclass with the listener. On
 * failure, the throwable goes to Umeng analytics and the listener gets a network-error entity and
 * null data.
 */
final class ClassAlbumPublishHandler extends JsonHttpResponseHandler{
	final JSONParserCompleteListener listener;

	ClassAlbumPublishHandler(JSONParserCompleteListener listener)
	   {
	     this.listener = listener;
	   }

	@Override
	public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
		// Any failure is reduced to one network-error code; neither the status code nor the body
		// is passed on.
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
		// Logged before parsing, so the raw server text is visible even if the parser rejects it.
		QQ360Log.e("班级相册发表 ", "服务器返回相册保存状态: "+responseObject.toString());
		AlbumsApiDataParser.postclass(responseObject,listener);
	}
	@Override
	public void onFinish() {
	}
}

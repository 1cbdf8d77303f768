/*
 * Turns the family-info HTTP reply into a listener callback. A 200 JSON object body is handed,
 * with the listener, to AccountApiDataParser.familyInfo. Either failure path logs the throwable to
 * Umeng analytics and reports a network-error entity with null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AccountApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class FamilyInfoHandler extends JsonHttpResponseHandler {
	 final JSONParserCompleteListener listener;
	 FamilyInfoHandler(JSONParserCompleteListener ilistener)
	{
		this.listener=ilistener;
	}

	@Override
	public void onFinish() {

	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
		// Other success codes such as 201 or 204 are dropped here, so the listener is never called
		// for them.
		if(statusCode==200){
		 AccountApiDataParser.familyInfo(response, listener);
		}
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		// Concatenation appends the throwable's toString, or "null" if there is none, to the fixed
		// message.
		HttpResponseEntity msg=new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常" +error);
		listener.ParserCompleteListener(msg, null);
	
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e,final JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), e);
		HttpResponseEntity msg=new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常" );
		listener.ParserCompleteListener(msg, null);
	}
	
}

/*
 * Delivers the invite call's outcome to one listener. A 200 JSON object reply is handed to
 * AccountApiDataParser.invite. A failure is logged to Umeng analytics and reported as a
 * network-error entity with null data.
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

final class InviteHandler extends JsonHttpResponseHandler {
	
	 final JSONParserCompleteListener listener;
	 InviteHandler(JSONParserCompleteListener ilistener)
	{
		this.listener=ilistener;
	}
	@Override
	public void onFinish() {
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers,final JSONObject response) {
	     // A 2xx reply other than 200 falls through without any callback, so a caller waiting on
	     // the listener gets nothing.
	     if(statusCode==200){
			AccountApiDataParser.invite(response, listener);
	    }
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		// Unlike the JSON-body overload, this message carries the throwable's text after the fixed
		// prefix.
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

/*
 * Handles the latest-visitors reply. It writes a fixed log line and passes the JSON to
 * AlbumsApiDataParser.totallastvisitorlist with the caller's listener. Either failure callback
 * reports the throwable to MobclickAgent and gives the listener a network-error HttpResponseEntity
 * with null data. The caller gets the visitor data or the error through the same listener.
 */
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

final class VisitorListHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	VisitorListHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(int errCode, Header[] headers, JSONObject jsonObject) {
		// Logs a fixed message rather than the reply body, so the log shows that a reply arrived
		// but not its content.
		QQ360Log.e("最新访客数据", "获取最新访客44444 onSuccess ");
		// Parsed regardless of the status code.
		AlbumsApiDataParser.totallastvisitorlist(jsonObject, listener);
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
		// Text-bodied failures are handled the same as JSON failures; arg0 is not read.
		MobclickAgent.reportError(GlobalContext.getInstance(), err);
		HttpResponseEntity responseEntity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(responseEntity,null);
		
	}

	
}

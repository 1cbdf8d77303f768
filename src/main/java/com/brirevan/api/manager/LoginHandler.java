/*
 * Handles the login reply. The JSON is parsed by AccountApiDataParser.loginDataparser only when
 * the status is 200. The JSON failure callback converts its body to text and delegates to the
 * string failure callback. That callback reports the throwable to MobclickAgent and gives the
 * listener a network-error entity with null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.AccountApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class LoginHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	LoginHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {
		 
		
	}

	@Override
	public void onSuccess(int errCode, Header[] headers, JSONObject jsonObject) {
		// Unlike the other handlers, only status 200 reaches the parser; for any other success
		// code the code is logged and the listener is not called.
		if (errCode == 200) {
			AccountApiDataParser.loginDataparser(jsonObject, listener);

		} else {
			QQ360Log.e("执行网络访问异常，错误码", "   " + errCode);
		}
	}

	@Override
	public void onFailure(int errCode, Header[] headers, String arg0, Throwable err) {
		// Both failure paths end here, so the listener gets exactly one network-error entity per
		// failure.
		MobclickAgent.reportError(GlobalContext.getInstance(), err);
		HttpResponseEntity responseEntity = new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(responseEntity,null);
		
	}

	@Override
	public void onFailure(int errCode, Header[] headers, Throwable err, JSONObject errorResponse) {
		// A null error body stays null rather than becoming the text "null", and the string form
		// is passed to the other callback, which does not read it.
		onFailure(errCode, headers, errorResponse == null ? null : errorResponse.toString(), err);
	}
}

/*
 * Works like the plain notice list handler, but first writes the whole success body to the log. It
 * then hands that body, with the stored listener, to SchoolClassApiDataParser.noticelist. Either
 * failure overload reports the throwable to MobclickAgent and calls the listener with a
 * network-error entity and null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class NoticeListLoggingHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	NoticeListLoggingHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// The empty tag and spaces only pad the log line, and the full body is logged on every
		// reply regardless of its size.
		QQ360Log.e("", "     " + response.toString());

		com.brirevan.json.dataparser.SchoolClassApiDataParser.noticelist(
				response, listener);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {

		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resp = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resp, null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {

		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resp = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resp, null);
	}

	@Override
	public void onFinish() {

	}

}

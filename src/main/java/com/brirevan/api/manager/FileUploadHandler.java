/*
 * Handles the reply to a file upload: a 200 JSON reply goes to PhotoFileApiDataParser.fileupload
 * with the stored listener. Failures funnel into one path, because the text-body variant calls the
 * JSON-body variant with a null error body. That path reports the throwable to MobclickAgent and
 * calls the listener with a network-error entity and null data.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.PhotoFileApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class FileUploadHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;

	FileUploadHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// Other success statuses are not parsed.
		if (statusCode == 200) {
			PhotoFileApiDataParser.fileupload(response, listener);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e,
			JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), e);
		HttpResponseEntity resData = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resData, null);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// The cast on null selects the JSONObject overload instead of recursing into this one.
		onFailure(statusCode, headers, throwable, (JSONObject) null);
	}

	@Override
	public void onFinish() {

	}
}

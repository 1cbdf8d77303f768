/*
 * Handles the reply to an image upload. Only a 200 JSON reply is passed, with the stored listener,
 * to PhotoFileApiDataParser.imageuploadWithImagePath. Both failure variants report the throwable
 * to MobclickAgent and call the listener with a network-error entity and null data. The progress
 * and finish callbacks only write log lines and never touch the listener.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.PhotoFileApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class ImagePathUploadHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	ImagePathUploadHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// A success reply with any other status is not parsed.
		if (statusCode == 200) {
			PhotoFileApiDataParser.imageuploadWithImagePath(response, listener);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseBody, Throwable error) {
		MobclickAgent.reportError(GlobalContext.getInstance(), error);
		HttpResponseEntity resData = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, "网络异常");
		listener.ParserCompleteListener(resData, null);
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
	public void onFinish() {
		QQ360Log.e("onFinish ", "***** ");
	}

	@Override
	public void onProgress(int written, int totalSize) {
		// Integer division floors both numbers: totalSize 3,500,000 bytes logs 3 M, and written
		// 1,750,000 gives 1,750,000 * 100 / 3,500,000 = 50%. The 100L makes the product a long, so
		// written * 100 cannot overflow an int on large files.
		QQ360Log.e("progress ", "总大小  " + totalSize / 1024 / 1024 + " M 已完成 "
				+ written * 100L / totalSize + "%");
	}

}

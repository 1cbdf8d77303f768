/*
 * Reports the result of an image upload to a listener. A JSON-object success body of any status
 * goes, with the stored image path, to PhotoFileApiDataParser.imageupload. A failure builds one
 * text from the status code, the error body and the throwable's message. That text is sent to
 * MobclickAgent and the log, and it is given to the listener inside a network-error entity with
 * null data. Progress and finish only log.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.httpclient.AlbumsHttpClient;
import com.brirevan.json.dataparser.PhotoFileApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Keeps the start time for the failure log and the image path for the parser. The text-body
 * failure variant passes on to the JSON-body one.
 */
final class ImageUploadHandler extends JsonHttpResponseHandler {
	final JSONParserCompleteListener listener;
	final Long startTime;
	final String imagePath;

	ImageUploadHandler(Long startTime, JSONParserCompleteListener listener,
			String imagePath) {
		this.startTime = startTime;
		this.listener = listener;
		this.imagePath = imagePath;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		PhotoFileApiDataParser.imageupload(response, listener, imagePath);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e,
			JSONObject errorResponse) {
		// Elapsed time is logged in whole seconds, shown beside the AlbumsHttpClient response
		// timeout; for example, a start 2,500 ms ago logs 2.
		QQ360Log.e("响应时间：",
				"上传图片响应时间："
						+ (System.currentTimeMillis() - startTime) / 1000
						+ "sTimeOut:"
						+ AlbumsHttpClient.getClient().getResponseTimeout());

		// A null body or throwable becomes an empty piece, so the text is still built when the
		// library supplies neither.
		String failInfo = "statusCode = " + statusCode + " errorResponse:"
				+ ((errorResponse == null) ? "" : errorResponse.toString())
				+ " throwable:"
				+ ((e == null) ? "" : e.getLocalizedMessage());

		// The text goes to MobclickAgent as a string rather than as the throwable, so the status
		// code and body appear in the report.
		MobclickAgent.reportError(GlobalContext.getInstance(), "2、上传图片失败 原因:"
				+ failInfo);

		// The listener gets this detailed text instead of the fixed network-error message the
		// other handlers use.
		HttpResponseEntity resData = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError, failInfo);
		listener.ParserCompleteListener(resData, null);
		QQ360Log.e(PhotoFileApiManager.TAG, "上传图片失败，错误原因" + failInfo);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		onFailure(statusCode, headers, throwable, (JSONObject) null);
	}

	@Override
	public void onFinish() {
		QQ360Log.e("onFinish ", "***** ");
	}

	@Override
	public void onProgress(int written, int totalSize) {
		// Size is float kB, so 2048 bytes logs 2.0. The percent uses long integer division, so
		// 1,000 of 3,000 bytes gives 33%.
		QQ360Log.e("progress ", "总大小  " + totalSize / 1024f + " kB 已完成 " + written
				* 100L / totalSize + "%");
	}
}

/*
 * Sends requests to paths under ConstantURL.photofile_upload_domain through two static clients.
 * The asynchronous one serves get and post, and a blocking SyncHttpClient serves syncPost and is
 * also what getClient returns. Only the two POST methods stamp the hashcode, timestamp and caller
 * fields read from the Parameter singleton. Both GET overloads send the URL and any given
 * parameters unchanged. Timeouts are set once on the sync client when the class loads, and on the
 * async client on every post.
 */
package com.brirevan.httpclient;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.Parameter;
import com.brirevan.common.utils.QQ360Log;

public class AlbumsHttpClient {
    private static final String logTag = AlbumsHttpClient.class.getName();

	private static AsyncHttpClient asyncClient = new AsyncHttpClient();
	private static AsyncHttpClient syncClient = new SyncHttpClient();
	
	static{
		// Set once at class load, so every syncPost, and any request made through getClient, waits
		// up to 60000 ms to connect and 5000 ms for a response.
		syncClient.setConnectTimeout(60000);
		syncClient.setResponseTimeout(5000);
	}

	private static String hashCode = "";
	private static String timestamp = "";
	private static String caller = "";

    private static String buildUrl(String url) {
        return ConstantURL.photofile_upload_domain + url;
    }

    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		asyncClient.get(buildUrl(url), responseHandler);
	}

	public static void get(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
		// No stamp fields are added here, so the log shows only what the caller passed.
		QQ360Log.e(logTag, "请求路径：" + buildUrl(url) + requestParams.toString());
		asyncClient.get(buildUrl(url), requestParams, responseHandler);
	}

	public static AsyncHttpClient getClient() {
		// Returns the blocking client rather than the asynchronous one, so requests started on it
		// run on the caller's thread with the timeouts from the static block.
		return syncClient;
	}

	public static void post(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
		Parameter pm = Parameter.getInstance();
		hashCode = pm.myCode;
		timestamp = pm.timestamp;
		caller = pm.caller;
		requestParams.put("hashcode", hashCode);
		requestParams.put("timestamp", timestamp);
		requestParams.put("caller", caller);

		QQ360Log.e("login  post ***8", buildUrl(url));
		// Applied on every post, and the client is shared, so these values also govern later get
		// calls, which set no timeouts of their own.
		asyncClient.setResponseTimeout(4000);
		asyncClient.setConnectTimeout(60000);
		asyncClient.post(buildUrl(url), requestParams, responseHandler);

	}

	public static void syncPost(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
		Parameter pm = Parameter.getInstance();
		hashCode = pm.myCode;
		timestamp = pm.timestamp;
		caller = pm.caller;
		requestParams.put("hashcode", hashCode);
		requestParams.put("timestamp", timestamp);
		requestParams.put("caller", caller);

		QQ360Log.e("login  post ***8", buildUrl(url));
		syncClient.post(buildUrl(url), requestParams, responseHandler);
	}
}

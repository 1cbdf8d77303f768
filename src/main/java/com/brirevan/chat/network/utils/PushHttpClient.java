/*
 * Sends GET and POST requests to the push server through one shared AsyncHttpClient, adding a
 * fixed base address in front of relative paths. Two helpers also add hashcode, timestamp and
 * caller parameters held in static fields. The post that takes a host builds its URL from host and
 * sn alone, with no base address.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brirevan.common.utils.QQ360Log;

public class PushHttpClient {

	private static final String TAG = PushHttpClient.class.getName();
	private static AsyncHttpClient client;

	static {
		// Every caller shares this one client, so its settings apply to all requests.
		client = new AsyncHttpClient();
	}

	private static String hashCode = "";
	private static String timestamp = "";
	private static String caller = "";
	private static String reserved = "";

	private static String buildUrl(String url) {
		// url is appended unchanged, so callers pass paths that start with a slash, such as
		// "/token?".
		return "http://im.example:9090/plugins/chat" + url;
	}

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		RequestParams params = new RequestParams();
		params.put("hashcode", hashCode);
		params.put("timestamp", timestamp);
		params.put("caller", caller);
		client.get(buildUrl(url), params, responseHandler);
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		QQ360Log.e("Get Request:", buildUrl(url) + params.toString());
		client.get(buildUrl(url), params, responseHandler);
	}

	public static AsyncHttpClient getClient() {
		return client;
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		QQ360Log.e("login  post ***8", buildUrl(url) + params.toString());
		client.post(buildUrl(url), params, responseHandler);
	}

	public static void post(String host, String sn, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		// Adds the three fields to the caller's own params object before posting.
		params.put("hashcode", hashCode);
		params.put("timestamp", timestamp);
		params.put("caller", caller);
		// host and sn are joined directly, so host must include the scheme and any separator.
		client.post(host + sn, params, responseHandler);
	}
}

/*
 * Sends GET and POST requests to paths under ConstantURL.BASE_API_PATH, stamping each one with
 * three fields read from the Parameter singleton at call time. Each request method copies
 * Parameter's myCode, timestamp and caller into the shared static fields. It adds them as
 * "hashcode", "timestamp" and "caller", then hands the full URL to one of two shared clients. The
 * asynchronous calls return at once and report through the handler, while syncPost runs on the
 * calling thread. No call order is needed, because every request method re-reads Parameter.
 */
package com.brirevan.httpclient;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.Parameter;
import com.brirevan.common.utils.QQ360Log;

public class APPHttpClient {
    private static final String logTag = APPHttpClient.class.getName();

	/**
	 * Shared by both get overloads and post, and exposed by getClient, so any setting a caller
	 * changes on it also applies to later requests made here.
	 */
	private static AsyncHttpClient asyncClient = new AsyncHttpClient();
	private static AsyncHttpClient syncClient = new SyncHttpClient();
	/**
	 * Hold the last values copied from Parameter; each request method overwrites all three before
	 * adding them, so these empty initial strings are never what gets sent.
	 */
	private static String hashCode = "";
	private static String timestamp = "";
	private static String caller = "";

    /**
     * Plain concatenation with no separator added, so any slash between the base and the path must
     * come from one of the two strings.
     */
    private static String buildUrl(String url) {
        return ConstantURL.BASE_API_PATH + url;
    }

    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		Parameter pm = Parameter.getInstance();
		hashCode = pm.myCode;
		timestamp = pm.timestamp;
		caller = pm.caller;
		// A fresh parameter set, so this overload sends only the three stamp fields and nothing
		// else.
		RequestParams requestParams = new RequestParams();
		requestParams.put("hashcode", hashCode);
		requestParams.put("timestamp", timestamp);
		requestParams.put("caller", caller);

		asyncClient.get(buildUrl(url), requestParams, responseHandler);
	}

	public static void get(String url, RequestParams requestParams, AsyncHttpResponseHandler responseHandler) {
		Parameter pm = Parameter.getInstance();
		hashCode = pm.myCode;
		timestamp = pm.timestamp;
		caller = pm.caller;
		// The caller's RequestParams is changed in place and still holds these three entries after
		// the call returns.
		requestParams.put("hashcode", hashCode);
		requestParams.put("timestamp", timestamp);
		requestParams.put("caller", caller);

		// Logged after stamping, so the output shows the full URL and every parameter that is
		// sent.
		QQ360Log.e("最新访客数据", "接口请求 .....  " + buildUrl(url) + "   " + requestParams.toString());
		asyncClient.get(buildUrl(url), requestParams, responseHandler);
	}

	public static AsyncHttpClient getClient() {
		return asyncClient;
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
		// SyncHttpClient performs the request on the current thread and runs the handler before
		// returning, so this call blocks until the request completes.
		syncClient.post(buildUrl(url), requestParams, responseHandler);
	}
}

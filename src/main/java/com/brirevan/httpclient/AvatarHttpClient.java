/*
 * Sends requests to paths under ConstantURL.photofile_upload_domain through one shared
 * asynchronous client. The get overload taking RequestParams and the post method add hashcode,
 * timestamp and caller, copied from the Parameter singleton at call time. The handler-only get
 * sends the bare URL with none of them. All calls return at once and report through the handler.
 */
package com.brirevan.httpclient;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.Parameter;
import com.brirevan.common.utils.QQ360Log;

public class AvatarHttpClient {
    private static final String logTag = AvatarHttpClient.class.getName();

	private static AsyncHttpClient asyncClient = new AsyncHttpClient();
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
		Parameter pm = Parameter.getInstance();
		hashCode = pm.myCode;
		timestamp = pm.timestamp;
		caller = pm.caller;
		requestParams.put("hashcode", hashCode);
		requestParams.put("timestamp", timestamp);
		requestParams.put("caller", caller);

		// Logged after stamping, so the output shows exactly the query that is sent.
		QQ360Log.e(logTag, "请求路径：" + buildUrl(url) + requestParams.toString());

		asyncClient.get(buildUrl(url), requestParams, responseHandler);
	}

	/**
	 * The same instance used by get and post, so settings changed on it affect their later
	 * requests.
	 */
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

		asyncClient.post(buildUrl(url), requestParams, responseHandler);
	}

}

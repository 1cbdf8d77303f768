/*
 * Issues GET requests to paths under ConstantURL.SMS_API_PATH on one shared asynchronous client,
 * and has no POST method. The overload taking RequestParams adds hashcode, timestamp and caller
 * copied from the Parameter singleton, changes the caller's params in place and logs the URL. The
 * handler-only overload sends the bare URL with no fields.
 */
package com.brirevan.httpclient;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.Parameter;
import com.brirevan.common.utils.QQ360Log;

public class SMSHttpClient {
    /**
     * Overwritten from Parameter on each parameterised get before being added, so the empty
     * initial values are never sent from there.
     */
    private static String hashCode = "";
    private static String timestamp = "";
    private static String caller = "";
    private static final String logTag = SMSHttpClient.class.getName();

    private static AsyncHttpClient asyncClient = new AsyncHttpClient();

    private static String buildUrl(String url) {
        return ConstantURL.SMS_API_PATH + url;
    }

    /**
     * Sends no stamp fields, unlike the overload below.
     */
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
        QQ360Log.e(logTag, "请求路径：" + buildUrl(url) + requestParams.toString());
        asyncClient.get(buildUrl(url), requestParams, responseHandler);
    }

    public static AsyncHttpClient getClient() {
        return asyncClient;
    }

}

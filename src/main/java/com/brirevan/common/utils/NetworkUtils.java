/*
 * Two connectivity checks. isNetworkAvailable asks ConnectivityManager whether the active network
 * is connected. isCanConnectQQin360ApiUrl sends a GET to ConstantURL.BASE_API_PATH with 5-second
 * connect and read timeouts.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brirevan.common.ConstantURL;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络状态工具
 */
public class NetworkUtils {

	/** 探测接口服务器的超时（毫秒） */
	private static final int PROBE_TIMEOUT = 5000;

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the info is null, which is reported as false.
		return info != null && info.isConnected();
	}

	/**
	 * 能否连上接口服务器（有HTTP应答即可）。会阻塞调用线程，不要在UI线程调用
	 */
	public static boolean isCanConnectQQin360ApiUrl() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(ConstantURL.BASE_API_PATH).openConnection();
			connection.setConnectTimeout(PROBE_TIMEOUT);
			connection.setReadTimeout(PROBE_TIMEOUT);
			connection.setRequestMethod("GET");
			// Any HTTP status, including 404 or 500, counts as reachable. A connection or read
			// failure gives false, as does a -1 code for a reply that is not valid HTTP.
			return connection.getResponseCode() > 0;
		} catch (IOException e) {
			QQ360Log.e("NetworkUtils", "连接服务器失败：" + e.toString());
			return false;
		} finally {
			if (connection != null) {
				// disconnect runs after both success and failure, releasing the connection.
				connection.disconnect();
			}
		}
	}
}

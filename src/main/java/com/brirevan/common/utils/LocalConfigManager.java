/*
 * Thin key-value store over one private SharedPreferences file, with string and boolean setters
 * and getters that each open the same preferences through the application context.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置：登录手机号、密码、注销标志、首次启动标志、推送类型等，存在应用的SharedPreferences里
 */
public class LocalConfigManager {

	private static final String PREFS_NAME = "qq360_config";

	private static SharedPreferences prefs(Context context) {
		// Going through the application context means any Context, including an Activity, resolves
		// to the same file.
		return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void saveSecure(Context context, String key, String value) {
		// commit writes synchronously before returning, so a following read or process exit sees
		// the value; the call blocks on disk I/O.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveSecureBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String readSecureString(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static boolean readSecureBoolean(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}
}

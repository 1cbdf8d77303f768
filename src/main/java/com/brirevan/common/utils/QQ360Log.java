/*
 * Each message goes to logcat and then to Log4jConfigure.write; a null message is logged as the
 * text "null".
 */
package com.brirevan.common.utils;

import android.util.Log;

import com.brirevan.common.Log4jConfigure;

/**
 * 日志输出：写到系统日志（logcat），Log4jConfigure配置后同时写日志文件
 */
public class QQ360Log {

	public static void e(String tag, String msg) {
		String text = String.valueOf(msg);
		Log.e(tag, text);
		Log4jConfigure.write(tag, text);
	}
}

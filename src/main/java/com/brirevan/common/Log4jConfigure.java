/*
 * Sends app log lines to rotating files on external storage through java.util.logging. configure
 * builds a FileHandler, attaches it to the com.brirevan logger and publishes the logger in
 * fileLogger only once it is ready. write does nothing until then, and LogLineFormatter shapes
 * each line.
 */
package com.brirevan.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * 日志文件配置：把应用日志（QQ360Log）同时写到SD卡上的日志文件，
 * 每个文件最大1M，轮换保留5个
 */
public class Log4jConfigure {

	/** 日志文件目录 */
	public static final String LOG_PATH = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Log/";
	private static final int LOG_FILE_SIZE = 1024 * 1024;
	private static final int LOG_FILE_COUNT = 5;

	/** 配置完成后写日志文件的Logger；配置前为null */
	static Logger fileLogger;

	/**
	 * 配置日志文件输出；重复调用只配置一次
	 */
	public static synchronized void configure() {
		// The method holds the class lock, so handlers are attached at most once; after a failed
		// attempt fileLogger stays null and a later call tries again.
		if (fileLogger != null) {
			return;
		}
		File dir = new File(LOG_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try {
			// %g is replaced by the rotation generation, so the files run from qq360_0.log to
			// qq360_4.log; appending keeps earlier lines across restarts.
			FileHandler handler = new FileHandler(LOG_PATH + "qq360_%g.log", LOG_FILE_SIZE, LOG_FILE_COUNT, true);
			handler.setFormatter(new LogLineFormatter());
			Logger logger = Logger.getLogger("com.brirevan");
			// Keeps these records away from the parent handlers, so they go only to the file.
			logger.setUseParentHandlers(false);
			logger.setLevel(Level.ALL);
			logger.addHandler(handler);
			fileLogger = logger;
		} catch (IOException e) {
			Log.e("Log4jConfigure", "日志文件配置失败：" + e.toString());
		}
	}

	/**
	 * 写一行到日志文件；未配置时不写
	 */
	public static void write(String tag, String msg) {
		// Read once into a local so the null check and the call use the same value.
		Logger logger = fileLogger;
		if (logger != null) {
			// SEVERE passes any level threshold; the formatter does not print the level, so it
			// never shows in the file.
			logger.severe(tag + " " + msg);
		}
	}

	/**
	 * 日志行格式：时间 线程 内容
	 */
	static class LogLineFormatter extends Formatter {
		@Override
		public String format(LogRecord record) {
			// A new SimpleDateFormat is built per call, since that class must not be shared
			// between threads without locking.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
			return format.format(new Date(record.getMillis())) + " [" + record.getThreadID() + "] "
					+ record.getMessage() + "\n";
		}
	}
}

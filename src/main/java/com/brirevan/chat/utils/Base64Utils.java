/*
 * Converts between files and Base64 text. One direction reads a whole file into memory and encodes
 * it. The other decodes the text and writes the bytes, creating parent folders as needed. Every
 * failure is logged and turned into a null return, and the streams are closed in finally blocks
 * that ignore close errors.
 */
package com.brirevan.chat.utils;

import android.util.Base64;

import com.brirevan.common.utils.QQ360Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与Base64字符串互转（语音消息以Base64放在消息体中传送）
 */
public class Base64Utils {

	private static final String TAG = "Base64Utils";

	/**
	 * 读取文件内容并编码为Base64字符串
	 * 
	 * @param path
	 *            文件路径
	 * @return Base64字符串，读取失败时为null
	 */
	public static String fileToBase64(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Base64.DEFAULT wraps the output into lines, and base64ToFile decodes with the same
			// flag, so the two methods can read each other's output.
			return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
		} catch (IOException e) {
			QQ360Log.e(TAG, "文件转Base64失败：" + e.toString());
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 把Base64字符串解码后写入文件
	 * 
	 * @param base64
	 *            Base64字符串
	 * @param path
	 *            目标文件路径
	 * @return 写入成功时为文件路径，否则为null
	 */
	public static String base64ToFile(String base64, String path) {
		// Null or empty input returns null before anything is touched on disk.
		if (base64 == null || base64.length() == 0) {
			return null;
		}
		OutputStream out = null;
		try {
			// Decoding comes before any file or folder is created, so text that is not valid
			// Base64 leaves the disk unchanged.
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			File file = new File(path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				// If mkdirs fails, the FileOutputStream below throws FileNotFoundException, and
				// that also ends in null.
				parent.mkdirs();
			}
			out = new FileOutputStream(file);
			out.write(bytes);
			out.flush();
			// The same path that came in is returned, so callers can tell success from null.
			return path;
		} catch (IOException e) {
			QQ360Log.e(TAG, "Base64转文件失败：" + e.toString());
			return null;
		} catch (IllegalArgumentException e) {
			QQ360Log.e(TAG, "Base64格式错误：" + e.toString());
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

/*
 * Helpers for the chat's file handling: creating directories, checking external storage and single
 * files, and measuring sizes. getAutoFileOrFilesSize sums a single file or a whole directory tree
 * through the recursive getFilesSize, then turns the byte count into text with formatFileSize. The
 * methods share no state.
 */
package com.brirevan.chat.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;

/**
 * 聊天文件目录与文件大小工具
 */
public class FileExploer {

	/**
	 * 目录不存在时创建（含上级目录）
	 */
	public static void createPath(String dir) {
		File file = new File(dir);
		// An existing path, even one that is a plain file, is left as it is; mkdirs also creates
		// any missing parent directories.
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * 文件或目录（含子目录）的大小，自动换算为B、KB、MB、GB
	 * 
	 * @param path
	 *            文件或目录路径
	 */
	public static String getAutoFileOrFilesSize(String path) {
		File file = new File(path);
		// A missing path is not a directory and File.length() gives 0 for it, so it is reported as
		// 0B.
		long size = file.isDirectory() ? getFilesSize(file) : file.length();
		return formatFileSize(size);
	}

	/**
	 * 文件大小（字节）
	 * 
	 * @throws Exception
	 *             文件不存在时
	 */
	public static long getFileSize(File file) throws Exception {
		if (!file.exists()) {
			throw new FileNotFoundException(file.getAbsolutePath());
		}
		return file.length();
	}

	/**
	 * 外部存储（SD卡）是否可用
	 */
	public static boolean isExistExstorage() {
		// Only the read-write mounted state counts; a read-only mount returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 目录下的文件是否存在
	 */
	public static boolean isFileExist(String dir, String name) {
		// isFile is false both for a missing entry and for a directory of that name.
		return new File(dir, name).isFile();
	}

	private static long getFilesSize(File dir) {
		long size = 0;
		// listFiles gives null when the directory cannot be listed, and such a directory then adds
		// nothing to the total.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				size += file.isDirectory() ? getFilesSize(file) : file.length();
			}
		}
		return size;
	}

	/**
	 * Below 1024 the raw byte count is shown. Larger values are divided by the largest power of
	 * 1024 that fits and shown with two decimals, e.g. 1536 bytes gives 1.5, printed as 1.50KB.
	 */
	private static String formatFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#.00");
		if (size == 0) {
			return "0B";
		} else if (size < 1024) {
			return size + "B";
		} else if (size < 1048576) {
			return df.format((double) size / 1024) + "KB";
		} else if (size < 1073741824) {
			return df.format((double) size / 1048576) + "MB";
		} else {
			return df.format((double) size / 1073741824) + "GB";
		}
	}
}

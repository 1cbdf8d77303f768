package com.brirevan.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件工具：文件是否存在、Uri转文件路径、删除缓存文件
 */
public class FileUtils {

	/**
	 * 文件是否存在。路径可带"file://"前缀（图片加载地址的形式）
	 */
	public static boolean isFileExist(String path) {
		if (path == null || path.length() == 0) {
			return false;
		}
		if (path.startsWith("file://")) {
			path = path.substring("file://".length());
		}
		// isFile rather than exists, so a directory at the path counts as absent.
		return new File(path).isFile();
	}

	/**
	 * 把图库返回的Uri转为文件路径：file Uri 直接取路径，content Uri 查询媒体库的 DATA 列
	 * 
	 * @return 文件路径；查不到时为 null
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// The scheme is compared ignoring case. Every other scheme goes to the MediaStore query.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
					null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws when the provider has no DATA column; the catch
				// below turns that into a null result.
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			QQ360Log.e("FileUtils", "读取图片路径失败：" + e.toString());
		} finally {
			// The cursor is closed whether or not reading succeeded.
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * 删除缓存文件。path 为文件时删除该文件；path 为目录时删除目录下名为 fileName 的文件。
	 * 
	 * @param path
	 *            文件路径或所在目录
	 * @param fileName
	 *            文件名，path 为文件时可为空
	 */
	public static void deleteCacheFile(String path, String fileName) {
		if (path == null || path.length() == 0) {
			return;
		}
		File file = new File(path);
		if (file.isDirectory()) {
			// A directory without a file name is left alone, so the directory itself is never
			// deleted.
			if (fileName == null || fileName.length() == 0) {
				return;
			}
			file = new File(file, fileName);
		}
		// Nothing happens when the target is missing or is a directory. Only a failed delete of an
		// existing file is logged.
		if (file.isFile() && !file.delete()) {
			QQ360Log.e("FileUtils", "删除缓存文件失败：" + file.getAbsolutePath());
		}
	}
}

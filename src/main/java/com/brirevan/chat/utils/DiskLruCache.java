/*
 * Reads cached bitmaps from a folder where each file is named from its key. openCache is the only
 * way to get an instance, and it returns null unless the folder is a writable directory with more
 * usable space than the size limit. get turns a key into a file name with MD5.Md5, ignores files
 * larger than that limit and decodes the rest.
 */
package com.brirevan.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

/**
 * 图片磁盘缓存：缓存目录下以键的MD5为文件名保存图片
 */
public class DiskLruCache {

	private final File cacheDir;
	private final long maxCacheByteSize;

	private DiskLruCache(File cacheDir, long maxByteSize) {
		this.cacheDir = cacheDir;
		this.maxCacheByteSize = maxByteSize;
	}

	/**
	 * 打开缓存目录；目录不可写或剩余空间不足maxByteSize时返回null
	 */
	public static DiskLruCache openCache(Context context, File cacheDir, long maxByteSize) {
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// Free space must be strictly greater than the limit, so exactly equal space also gives
		// null.
		if (cacheDir.isDirectory() && cacheDir.canWrite() && cacheDir.getUsableSpace() > maxByteSize) {
			return new DiskLruCache(cacheDir, maxByteSize);
		}
		return null;
	}

	/**
	 * 缓存目录：外部存储可用时用应用的外部缓存目录，否则用内部缓存目录
	 */
	public static File getDiskCacheDir(Context context, String uniqueName) {
		File base = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// getExternalCacheDir can return null even while storage is mounted, which the check
			// below covers.
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, uniqueName);
	}

	/**
	 * 读取缓存的图片，没有时返回null
	 */
	public Bitmap get(String key) {
		File file = new File(cacheDir, MD5.Md5(key));
		// 大于缓存容量的文件不是有效的缓存项
		if (file.isFile() && file.length() <= maxCacheByteSize) {
			// BitmapFactory.decodeFile returns null for a file it cannot decode, so a corrupt
			// entry reads the same as a miss.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		return null;
	}
}

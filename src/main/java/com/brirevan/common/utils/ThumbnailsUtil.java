/*
 * Process-wide map from image id to thumbnail path, filled by put and read by the two lookups. All
 * three are synchronized on the class, so threads can share it.
 */
package com.brirevan.common.utils;

import java.util.HashMap;

/**
 * 相册缩略图表：扫描相册时记下图片id对应的缩略图路径，显示时优先用缩略图
 */
public class ThumbnailsUtil {

	private static final HashMap<Integer, String> thumbs = new HashMap<Integer, String>();

	/**
	 * 记下图片的缩略图文件路径
	 */
	public static synchronized void put(int imageId, String thumbPath) {
		thumbs.put(Integer.valueOf(imageId), thumbPath);
	}

	/**
	 * 图片的缩略图加载地址（file://路径）；没有记录缩略图时返回给定的默认地址
	 */
	public static synchronized String MapgetHashValue(int imageId, String defaultPath) {
		String path = thumbs.get(Integer.valueOf(imageId));
		return path == null ? defaultPath : "file://" + path;
	}

	/**
	 * 图片是否记录了缩略图
	 */
	public static synchronized boolean existThumb(int imageId) {
		return thumbs.containsKey(Integer.valueOf(imageId));
	}
}

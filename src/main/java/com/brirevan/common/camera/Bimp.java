/*
 * Holds the shared list of selected images and decodes an image file at reduced size in two
 * passes. The first pass reads only the bounds; the second decodes the pixels at a power-of-two
 * sample size. The album, folder and preview screens read or change the list, and they refresh on
 * the local broadcast action.
 */
package com.brirevan.common.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片和图片解码
 */
public class Bimp {
	/**
	 * 已选的图片，相册、文件夹和预览各界面共用
	 */
	public static List<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	/**
	 * 已选图片有变化（预览里删除了图片）时发出的本地广播，相册和文件夹界面收到后刷新
	 */
	static final String ACTION_SELECTION_CHANGED = "com.brirevan.common.camera.SELECTION_CHANGED";

	/**
	 * 按 2 的幂缩小读取图片，直到宽和高都不超过 maxSize
	 */
	static Bitmap revitionImageSize(String path, int maxSize) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		int sampleSize = 1;
		// Example: a 3000x2000 image with maxSize 1000 tries 1, then 2, then 4, because 3000/2 =
		// 1500 is still too wide. The decoded bitmap is then about 750x500.
		while ((options.outWidth / sampleSize > maxSize) || (options.outHeight / sampleSize > maxSize)) {
			sampleSize *= 2;
		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}

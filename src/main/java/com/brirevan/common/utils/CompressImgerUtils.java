/*
 * Prepares photos for upload and preview. compressImageBySizeAndSaveToFile decodes through
 * decodeSampled, then re-encodes as JPEG at falling quality until the result fits MAX_BYTES or
 * quality reaches MIN_QUALITY. It writes those bytes to the target and then copies the source's
 * EXIF orientation, since Bitmap.compress writes no EXIF. compressMinImager uses the same decoder
 * with a 200-pixel limit.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：上传前把照片缩小、压缩到合适的大小
 */
public class CompressImgerUtils {

	/** 上传图片的最长边（像素） */
	private static final int MAX_SIDE = 1280;
	/** 上传图片的最大字节数 */
	private static final int MAX_BYTES = 300 * 1024;
	/** 最低压缩质量 */
	private static final int MIN_QUALITY = 40;
	/** 聊天预览小图的最长边（像素） */
	private static final int MIN_IMAGE_SIDE = 200;

	/**
	 * 把图片缩小到最长边不超过1280像素，再降低JPEG质量到300K以内，保存到目标路径；
	 * 原图的旋转信息（EXIF方向）一并保留
	 */
	public static void compressImageBySizeAndSaveToFile(String srcPath, String targetPath) {
		Bitmap bitmap = decodeSampled(srcPath, MAX_SIDE);
		if (bitmap == null) {
			QQ360Log.e("CompressImgerUtils", "图片解码失败：" + srcPath);
			return;
		}
		int quality = 90;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Quality drops in steps of 10 from 90, trying 90, 80, 70, 60, 50 and 40 at most. If 40 is
		// still over 300 KB, the 40 result is kept anyway.
		while (baos.size() > MAX_BYTES && quality > MIN_QUALITY) {
			quality -= 10;
			// reset drops the previous bytes so that size() measures only the newest encoding.
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		// The bitmap is freed before writing, because only the encoded bytes in baos are needed
		// now.
		bitmap.recycle();
		File target = new File(targetPath);
		File dir = target.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(target);
			baos.writeTo(out);
			out.flush();
		} catch (IOException e) {
			QQ360Log.e("CompressImgerUtils", "保存压缩图片失败：" + targetPath + " " + e.toString());
			// Returning here skips the orientation copy when the file could not be written;
			// finally still closes the stream.
			return;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		// This runs last, after the stream is closed, because ExifInterface rewrites the finished
		// file.
		copyOrientation(srcPath, targetPath);
	}

	/**
	 * 解码一张最长边不超过200像素的小图（聊天图片预览用）
	 * 
	 * @return 小图；解码不了时为 null
	 */
	public static Bitmap compressMinImager(String srcPath) {
		return decodeSampled(srcPath, MIN_IMAGE_SIDE);
	}

	/**
	 * 按2的幂缩小采样解码，再缩放到最长边不超过 maxSide
	 */
	private static Bitmap decodeSampled(String path, int maxSide) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		if (opts.outWidth <= 0 || opts.outHeight <= 0) {
			return null;
		}
		int longSide = Math.max(opts.outWidth, opts.outHeight);
		int sample = 1;
		// Picks the largest power-of-two sample that keeps the long side at least maxSide. For
		// example, 4000 px with maxSide 1280: 4000/2 = 2000 ≥ 1280 gives 2, and 4000/4 = 1000 <
		// 1280 stops. Sample 2 decodes 2000 px, and the scaling below trims that to 1280.
		while (longSide / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		try {
			Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
			if (bitmap == null) {
				return null;
			}
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int side = Math.max(w, h);
			if (side <= maxSide) {
				return bitmap;
			}
			// An exact scale covers the remaining reduction: 2000x1500 with maxSide 1280 gives
			// 0.64, so 1280x960. max(1, …) keeps a very thin image from getting a zero dimension.
			float scale = (float) maxSide / side;
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
					Math.max(1, Math.round(h * scale)), true);
			// createScaledBitmap can return the same instance, which must not be recycled.
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			return scaled;
		} catch (OutOfMemoryError e) {
			QQ360Log.e("CompressImgerUtils", "解码图片内存不足：" + path);
			return null;
		}
	}

	private static void copyOrientation(String srcPath, String targetPath) {
		try {
			String orientation = new ExifInterface(srcPath).getAttribute(ExifInterface.TAG_ORIENTATION);
			// Only an existing tag is copied; a source without an orientation leaves the target
			// untouched.
			if (orientation != null) {
				ExifInterface target = new ExifInterface(targetPath);
				target.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
				target.saveAttributes();
			}
		} catch (IOException e) {
			QQ360Log.e("CompressImgerUtils", "复制照片方向失败：" + e.toString());
		}
	}
}

/*
 * Static image helpers for display and storage. One picks an ImageView scale type by comparing a
 * file's bounds with the screen, one reads the EXIF orientation as degrees, one rotates a bitmap
 * by such degrees, and one writes a bitmap to disk as JPEG. The degree from readPictureDegree is
 * in the form rotateBitmapByDegree accepts. Failures are logged and answered with a neutral value
 * rather than thrown.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.brirevan.common.utils.QQ360Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：显示方式、旋转角度、保存
 */
public class BitmapUtils {

	private static final String TAG = "BitmapUtils";

	/**
	 * 按图片与屏幕的大小选择显示方式：比屏幕小的图片按原大小居中显示，大的图片缩放到屏幕内居中显示
	 * 
	 * @param context
	 *            上下文
	 * @param path
	 *            图片文件路径
	 */
	public static ImageView.ScaleType imageViewScaleType(Context context, String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// This is a bounds-only decode: no pixels are allocated, only outWidth and outHeight are
		// filled. For an unreadable file they are not positive, which falls through to FIT_CENTER.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// On a 720x1280 screen, a 600x800 image fits both ways and gets CENTER. A 1000x800 image
		// exceeds the width and gets FIT_CENTER.
		if (opts.outWidth > 0 && opts.outHeight > 0 && opts.outWidth <= dm.widthPixels
				&& opts.outHeight <= dm.heightPixels) {
			return ImageView.ScaleType.CENTER;
		}
		return ImageView.ScaleType.FIT_CENTER;
	}

	/**
	 * 读取图片EXIF中的旋转角度
	 * 
	 * @param path
	 *            图片文件路径
	 * @return 0、90、180或270
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations are mapped. NORMAL, a missing tag and the mirrored
			// orientations all leave degree at 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			QQ360Log.e(TAG, "读取图片角度失败：" + e.toString());
		}
		return degree;
	}

	/**
	 * 把图片旋转指定角度
	 * 
	 * @param bitmap
	 *            原图
	 * @param degree
	 *            角度
	 * @return 旋转后的图片；角度为0或旋转失败时为原图
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
		// Any multiple of 360, including 0 and -360, needs no rotation, so the same instance is
		// returned.
		if (bitmap == null || degree % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		try {
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			// createBitmap may return the source itself, and recycling it would then destroy the
			// result. Otherwise the original is recycled, so callers must not reuse it.
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			return rotated;
		} catch (OutOfMemoryError e) {
			QQ360Log.e(TAG, "旋转图片内存不足：" + e.toString());
			// On out-of-memory, the original bitmap is returned still intact and unrotated.
			return bitmap;
		}
	}

	/**
	 * 把图片以JPEG格式保存到文件
	 * 
	 * @param bitmap
	 *            图片
	 * @param path
	 *            保存路径
	 */
	public static void saveImg(Bitmap bitmap, String path) {
		File file = new File(path);
		File parent = file.getParentFile();
		// Missing parent directories are created first; if that fails, the FileOutputStream below
		// throws and the failure is logged.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// JPEG quality 90 of 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			QQ360Log.e(TAG, "保存图片失败：" + e.toString());
		} finally {
			// Errors on close are ignored; the data was already flushed.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

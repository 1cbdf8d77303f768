/*
 * Caches small bitmaps by file path behind soft references, so the system can reclaim them under
 * memory pressure, and shows them in an ImageView. On a hit, displayBmp shows the bitmap at once.
 * On a miss, it blanks the view and hands this cache, both paths, the chosen key and the callback
 * to a new ImageLoadThread. The handler on the main looper is shared with that thread.
 */
package com.brirevan.common.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 相册格子和文件夹封面用的小图缓存：命中缓存直接回调，否则由 ImageLoadThread 在后台读取
 */
public class BitmapCache {
	final String TAG = getClass().getSimpleName();
	/**
	 * 后台读完的图片通过它回到主线程
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * 小图的最大宽高
	 */
	private static final int THUMB_SIZE = 256;
	/**
	 * Keyed by whichever path displayBmp chose, thumbnail or source. A soft reference the system
	 * has cleared reads back as null and counts as a miss.
	 */
	private final Map<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();

	/**
	 * 没读到的图片（bmp 为 null）不缓存，下次再读
	 */
	public void put(String path, Bitmap bmp) {
		if (!TextUtils.isEmpty(path) && bmp != null) {
			imageCache.put(path, new SoftReference<Bitmap>(bmp));
		}
	}

	/**
	 * 有缩略图先读缩略图，读不到再读原图；回调的参数是原图路径
	 */
	public void displayBmp(ImageView imageView, String thumbPath, String sourcePath,
			ImageCallback callback) {
		final String path;
		final boolean isThumbPath;
		if (!TextUtils.isEmpty(thumbPath)) {
			path = thumbPath;
			isThumbPath = true;
		} else if (!TextUtils.isEmpty(sourcePath)) {
			path = sourcePath;
			isThumbPath = false;
		} else {
			return;
		}

		SoftReference<Bitmap> reference = imageCache.get(path);
		Bitmap bmp = reference == null ? null : reference.get();
		if (bmp != null) {
			if (callback != null) {
				callback.imageLoad(imageView, bmp, sourcePath);
			} else {
				imageView.setImageBitmap(bmp);
			}
			return;
		}
		// Cleared first so a recycled view does not keep showing another image while the new one
		// loads.
		imageView.setImageBitmap(null);
		new ImageLoadThread(this, isThumbPath, thumbPath, sourcePath, path, callback, imageView).start();
	}

	/**
	 * 按 2 的幂缩小读取原图，宽和高都不超过 256
	 */
	public Bitmap revitionImageSize(String path) throws IOException {
		return Bimp.revitionImageSize(path, THUMB_SIZE);
	}

	public interface ImageCallback {
		void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
	}
}

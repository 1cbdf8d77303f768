/*
 * Loads one thumbnail on a worker thread. When fromFile is set it decodes filePath and falls back
 * to the cache's revitionImageSize on imageUrl; otherwise it calls revitionImageSize directly. It
 * stores the result under cacheKey, then posts a ThumbnailPostRunnable to the cache's handler so
 * the callback updates the ImageView on that handler's thread.
 */
package com.brirevan.common.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.brirevan.common.GlobalContext;
import com.umeng.analytics.MobclickAgent;

class ImageLoadThread extends Thread {
	final BitmapCache cache;
	final boolean fromFile;
	final String filePath;
	final String imageUrl;
	Bitmap bitmap;
	final String cacheKey;
	final BitmapCache.ImageCallback callback;
	final ImageView imageView;

	ImageLoadThread(BitmapCache cache, boolean fromFile,
			String filePath, String imageUrl, String cacheKey,
			BitmapCache.ImageCallback callback, ImageView imageView)
	{
		this.cache = cache;
		this.fromFile = fromFile;
		this.filePath = filePath;
		this.imageUrl = imageUrl;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.imageView = imageView;
	}
	@Override
	public void run() {

		try {
			if (fromFile) {
				bitmap = BitmapFactory.decodeFile(filePath);

				// Fall back to revitionImageSize when the file could not be decoded
				if (null == bitmap) {
					bitmap = cache.revitionImageSize(imageUrl);
				}
			} else {
				bitmap = cache.revitionImageSize(imageUrl);
			}

		} catch (Exception e) {
			// Errors are reported and the thread carries on, so a null bitmap can still be cached
			// and passed to the callback.
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
		}

		Log.e(cache.TAG, "-------thumb------" + bitmap);
		cache.put(cacheKey, bitmap);

		if (callback != null) {
			cache.handler
					.post(new ThumbnailPostRunnable(this));
		}
	}
}

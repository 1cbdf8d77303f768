/*
 * Shows a finished thumbnail only if the image view's tag still equals the url in params[0], so a
 * reused grid cell never shows another item's image.
 */
package com.brirevan.common.camera;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class AlbumGridImageCallback implements BitmapCache.ImageCallback {
	final AlbumGridViewAdapter adapter;

	AlbumGridImageCallback(AlbumGridViewAdapter albumGridViewAdapter)
	{
		this.adapter = albumGridViewAdapter;
	}

	public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {

		// A null view or a null bitmap is only logged, and the view keeps its current image.
		if (imageView != null && bitmap != null) {
			String url = (String) params[0];
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.TAG, "callback, bmp not match");
			}
		} else {
			/**
			 * 没有找到图片
			 */
			Log.e(adapter.TAG, "callback, bmp null");
		}
	}
}

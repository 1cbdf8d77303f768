/*
 * Shows a loaded folder cover only when the image view's tag still matches the url in params[0],
 * so reused rows keep their own image; otherwise it logs under the adapter's tag.
 */
package com.brirevan.common.camera;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class FolderImageCallback implements BitmapCache.ImageCallback {
	final FolderAdapter adapter;

	FolderImageCallback(FolderAdapter folderAdapter)
	{
		this.adapter = folderAdapter;
	}
	public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView != null && bitmap != null) {
			String url = (String) params[0];
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.TAG, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.TAG, "callback, bmp null");
		}
	}
}

/*
 * Worker-thread half of the loader, running on the HandlerThread that dispatchNext starts. Message
 * 1 carries a LoadRequest: urls containing "dcim" are decoded from the file, and others come from
 * the disk cache. Any bitmap is stored in the memory cache, and the result, possibly null, is
 * posted as message 2 to LoadResultHandler. Message 3 quits this thread's looper.
 */
package com.brirevan.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoaderHandler extends Handler {

    final ImageLoadManager manager;

    public LoaderHandler(ImageLoadManager manager, Looper looper) {
	super(looper);
	this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
	if (msg != null) {
	    switch (msg.what) {
	    case 1:
		Bitmap bitmap = null;

		if (null != msg && null != msg.obj && msg.obj instanceof LoadRequest) {
		    LoadRequest request = (LoadRequest) msg.obj;
		    String path = request.url;

		    if (path == null) {
			break;
		    }
		    // Case-insensitive substring test on the url; matching paths are read straight from
		    // the file.
		    if (path.toLowerCase().contains("dcim")) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
			// The first pass fills only outWidth and outHeight.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			// Sample size from the byte count: a 4000x3000 image gives 48,000,000 / 2,000,000 =
			// 24; a 500x500 image gives 0, which the decoder treats as 1.
			opts.inSampleSize = (opts.outHeight * opts.outWidth * 4) / (2000 * 1000);
			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(path, opts);
			if (request.width != 0 && request.height != 0) {
			    // Crops and scales to the requested size; OPTIONS_RECYCLE_INPUT recycles the
			    // larger decoded bitmap.
			    bitmap = ThumbnailUtils.extractThumbnail(bitmap, request.width, request.height,
				    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			    manager.fadeIn = true;
			}
		    } else {

			bitmap = manager.mDiskCache.get(path);
		    }
		    if (bitmap != null) {

			if (request.width != 0 && request.height != 0) {
			    // Keys match displayImage: the url alone, or url+width+height for thumbnails; an
			    // existing entry is kept rather than replaced.
			    if (manager.mMemoryCache.get(path + request.width + request.height) == null) {
				manager.mMemoryCache.put(path + request.width + request.height, bitmap);
			    }
			} else {
			    if (manager.mMemoryCache.get(path) == null) {
				manager.mMemoryCache.put(path, bitmap);
			    }

			}
		    }

		}
		// Sent even when bitmap is null, so LoadResultHandler dequeues its request and frees the
		// worker.
		if (manager.resultHandler != null) {
		    Message result = manager.resultHandler.obtainMessage(2, bitmap);
		    manager.resultHandler.sendMessage(result);
		}
		break;
	    case 3:
		Looper.myLooper().quit();
		break;
	    default:
		break;
	    }
	}
    }

}

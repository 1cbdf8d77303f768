/*
 * Main-thread half of the loader: each message ends one in-flight load. It pairs the result with
 * the oldest active request, shows it if still wanted, then frees the worker for the next request.
 */
package com.brirevan.chat.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadResultHandler extends Handler {

    final ImageLoadManager manager;

    LoadResultHandler(ImageLoadManager manager) {
	this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
	if (msg != null) {
	    switch (msg.what) {
	    case 2:
		// Results arrive in send order, so the head of activeRequests is the request this bitmap
		// belongs to.
		LoadRequest request = manager.activeRequests.remove();
		if (request != null && request.view != null && request.view.getTag() != null && request.url != null) {
		    if (null != msg.obj && msg.obj instanceof Bitmap) {
			Bitmap bitmap = (Bitmap) msg.obj;
			// The view's tag must still equal the request url; a view rebound to another url
			// meanwhile keeps its new image.
			if (msg.obj != null && request.url.equals((String) request.view.getTag())) {
			    manager.showBitmap(request.view, bitmap, manager.fadeIn);
			    // Only this one result fades; later ones show directly until LoaderHandler sets
			    // fadeIn again.
			    manager.fadeIn = false;
			}
		    }
		}
		break;
	    default:
		break;
	    }
	}
	// Runs for every message, even with a null bitmap, so a failed load still frees the worker.
	manager.workerReady = true;
	if (manager.workerHandler != null)
	    manager.dispatchNext();
    }
}

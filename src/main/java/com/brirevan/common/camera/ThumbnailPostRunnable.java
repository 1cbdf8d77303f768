/*
 * When run on the handler's thread, passes a finished ImageLoadThread's view, bitmap and url to
 * that thread's callback.
 */
package com.brirevan.common.camera;

class ThumbnailPostRunnable implements Runnable {
	final ImageLoadThread thumbnailThread;

	ThumbnailPostRunnable(ImageLoadThread imageLoadThread)
	{
		this.thumbnailThread = imageLoadThread;
	}
	@Override
	public void run()
	{
		thumbnailThread.callback.imageLoad(thumbnailThread.imageView, thumbnailThread.bitmap,
				thumbnailThread.imageUrl);
	}
}

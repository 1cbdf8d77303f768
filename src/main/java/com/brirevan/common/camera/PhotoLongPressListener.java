/*
 * Relays a long press to the attacher's longClickListener, passing the view held in its
 * viewReference; nothing happens when no listener is set.
 */
package com.brirevan.common.camera;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PhotoLongPressListener extends GestureDetector.SimpleOnGestureListener {
	final PhotoViewAttacher attacher;


	PhotoLongPressListener(PhotoViewAttacher attacher)
	{
			this.attacher = attacher;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		if (attacher.longClickListener != null) {
			attacher.longClickListener.onLongClick((View) attacher.viewReference.get());
		}
	}

}

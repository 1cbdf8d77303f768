/*
 * Forwards gestures to the ZoomImageView. A double tap toggles zoom around the tap point, and a
 * confirmed single tap fires the view's click listener.
 */
package com.brirevan.common.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击放大/还原；单击交给图片的点击监听
 */
final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomImageView view;

	ZoomGestureListener(ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		view.toggleZoom(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return view.performClick();
	}
}

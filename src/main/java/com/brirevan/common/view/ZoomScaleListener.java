/*
 * Passes each pinch step's scale factor and focus point to ZoomImageView.zoom. Returning true
 * makes the detector measure the next factor from this step, not from the start of the gesture.
 */
package com.brirevan.common.view;

import android.view.ScaleGestureDetector;

/**
 * 双指缩放
 */
final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ZoomImageView view;

	ZoomScaleListener(ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}

/*
 * Pinch listener for a ScaleGestureDetector. It forwards each finite scale factor and its focus
 * point to the listener of the EclairGestureDetector it was built with.
 */
package com.brirevan.common.camera;

import android.view.ScaleGestureDetector;

/**
 * 把双指缩放交给 EclairGestureDetector 的 listener
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	final EclairGestureDetector detector;

	ScaleListener(EclairGestureDetector eclairGestureDetector)
	{
		this.detector = eclairGestureDetector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector scaleDetector) {
		float scaleFactor = scaleDetector.getScaleFactor();
		// 两指重合等情况下会算出 NaN 或无穷大，这种缩放不要
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
			return false;
		}
		detector.listener.onScale(scaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
		// Returning true lets the detector go on reporting onScale for this gesture.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector scaleDetector) {
	}
}

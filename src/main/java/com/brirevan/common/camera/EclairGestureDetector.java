/*
 * Adds pinch detection to the multi-pointer drag handling. Each event goes first to a
 * ScaleGestureDetector that drives ScaleListener and then to the parent detector, and isScaling
 * reports whether a pinch is in progress.
 */
package com.brirevan.common.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
class EclairGestureDetector extends FroyoGestureDetector {

	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(
			this);
	private final ScaleGestureDetector detector;

	public EclairGestureDetector(Context context) {
		super(context);
		detector = new ScaleGestureDetector(context,
				scaleListener);
	}

	@Override
	public boolean isScaling() {
		return detector.isInProgress();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}
}

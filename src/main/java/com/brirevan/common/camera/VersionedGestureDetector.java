/*
 * Abstract touch detector chosen once by SDK level in newInstance, which also sets the listener
 * the subclasses call with drag, fling and scale events. PhotoViewAttacher passes it every touch
 * event and uses isScaling to drop drags during a pinch.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 拖动、快速滑动和双指缩放的识别，按系统版本选用能做到的那一种
 */
abstract class VersionedGestureDetector {
	OnGestureListener listener;

	/**
	 * 2.0 以前只能跟一个手指，2.2 起才有双指缩放
	 */
	static VersionedGestureDetector newInstance(Context context, OnGestureListener listener) {
		final int sdkVersion = Build.VERSION.SDK_INT;
		VersionedGestureDetector detector;
		if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
			detector = new CupcakeGestureDetector(context);
		} else if (sdkVersion < Build.VERSION_CODES.FROYO) {
			detector = new FroyoGestureDetector(context);
		} else {
			detector = new EclairGestureDetector(context);
		}
		// Set only after construction, so a subclass constructor cannot reach the listener yet.
		detector.listener = listener;
		return detector;
	}

	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean isScaling();

	interface OnGestureListener {
		void onDrag(float dx, float dy);

		void onFling(float startX, float startY, float velocityX, float velocityY);

		void onScale(float scaleFactor, float focusX, float focusY);
	}
}

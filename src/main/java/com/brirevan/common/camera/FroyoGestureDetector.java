/*
 * Makes the single-pointer detector follow one active pointer during multi-touch. onTouchEvent
 * updates the active pointer id, converts it to an index, and then lets the parent handle the
 * event with coordinates read at that index. The id is taken from the first pointer on down,
 * cleared on up or cancel, and handed to the other pointer when the active one lifts.
 */
package com.brirevan.common.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

import com.brirevan.common.GlobalContext;
import com.umeng.analytics.MobclickAgent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class FroyoGestureDetector extends CupcakeGestureDetector {
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	private int activePointerIndex = 0;

	public FroyoGestureDetector(Context context) {
		super(context);
	}

	@Override
	float getEventX(MotionEvent event) {
		float x = 0;

		try {
			// If the stored index is not valid for this event, the error is reported and the
			// primary pointer's X is used instead.
			x = event.getX(activePointerIndex);
		} catch (Exception e) {
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
			x = event.getX();
		}
		return x;
	}

	@Override
	float getEventY(MotionEvent event) {
		float y = 0;
		try {
			// The same fallback applies to Y.
			y = event.getY(activePointerIndex);
		} catch (Exception e) {
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
			y = event.getY();
		}
		return y;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Extracts the index of the lifting pointer from the action bits.
			final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = ev.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {

				// Picks the other of the first two pointers, so index 0 lifting hands over to
				// index 1. lastX and lastY move to that pointer so the next drag delta doesn't
				// jump.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

				activePointerId = ev.getPointerId(newPointerIndex);
				lastX = ev.getX(newPointerIndex);
				lastY = ev.getY(newPointerIndex);
			}
			break;
		}

		// With no active pointer, id 0 is looked up. findPointerIndex returns -1 when that id is
		// absent, and the getters then fall back to the primary pointer.
		activePointerIndex = ev
				.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId
						: 0);
		return super.onTouchEvent(ev);
	}
}

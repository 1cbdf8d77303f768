/*
 * Turns single-pointer touch events into drag and fling callbacks on the inherited listener. A
 * down event obtains a VelocityTracker and records the start point. Moves become drags only once
 * the finger has travelled at least the system touch slop, and after that each move reports its
 * delta. An up event after a drag reports a fling when either velocity axis reaches the minimum
 * fling velocity. Subclasses override getEventX and getEventY to read a chosen pointer.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class CupcakeGestureDetector extends VersionedGestureDetector {
	float lastX;
	float lastY;
	final float touchSlop;
	final float minFlingVelocity;
	private VelocityTracker velocityTracker;
	private boolean dragging;

	public CupcakeGestureDetector(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean isScaling() {
		return false;
	}

	float getEventX(MotionEvent event) {
		return event.getX();
	}

	float getEventY(MotionEvent event) {
		return event.getY();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(ev);

			lastX = getEventX(ev);
			lastY = getEventY(ev);
			dragging = false;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			final float x = getEventX(ev);
			final float y = getEventY(ev);
			final float dx = x - lastX, dy = y - lastY;

			if (!dragging) {

				// This is the Euclidean distance from the last recorded point, so dx 3 and dy 4
				// give 5. lastX and lastY stay fixed until dragging starts, so slow movement adds
				// up toward the slop.
				dragging = (Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop);

			}

			if (dragging) {
				listener.onDrag(dx, dy);
				lastX = x;
				lastY = y;

				if (null != velocityTracker) {
					velocityTracker.addMovement(ev);
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			// Recycle Velocity Tracker
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			if (dragging) {
				if (null != velocityTracker) {
					lastX = getEventX(ev);
					lastY = getEventY(ev);

					velocityTracker.addMovement(ev);
					// Passing 1000 makes the velocities come out in pixels per second.
					velocityTracker.computeCurrentVelocity(1000);

					final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
							.getYVelocity();

					// If the velocity is greater than minVelocity, perform a
					// fling
					if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
						listener.onFling(lastX, lastY, -vX, -vY);
					}
				}
			}
			// Recycle Velocity Tracker
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		}
		// Every event is reported as consumed.
		return true;
	}
}

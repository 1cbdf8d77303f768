/*
 * Implements ScrollerProxy with a plain android.widget.Scroller by passing each call straight
 * through.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.widget.Scroller;

/**
 * Provides an implementation for {@link android.widget.Scroller}.
 */
class ScrollerCompatImpl extends ScrollerProxy {

	private Scroller mScroller;

	public ScrollerCompatImpl(Context context) {
		mScroller = new Scroller(context);
	}

	@Override
	public boolean computeScrollOffset() {
		return mScroller.computeScrollOffset();
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY) {
		// Scroller.fling takes no overscroll arguments, so overX and overY are dropped.
		mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY);
	}

	@Override
	public void forceFinished(boolean finished) {
		mScroller.forceFinished(finished);
	}

	@Override
	public int getCurrX() {
		return mScroller.getCurrX();
	}

	@Override
	public int getCurrY() {
		return mScroller.getCurrY();
	}
}

/*
 * Scroller contract for PhotoFlingRunnable. It keeps running while computeScrollOffset returns
 * true and reads getCurrX and getCurrY after each call.
 */
package com.brirevan.common.camera;

/**
 * 图片快速滑动后的惯性滚动
 */
abstract class ScrollerProxy {

	public abstract boolean computeScrollOffset();

	public abstract void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract int getCurrX();

	public abstract int getCurrY();
}

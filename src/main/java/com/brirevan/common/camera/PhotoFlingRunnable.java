/*
 * Animates a fling on a zoomed image. fling sets up a scroller over the part of the image that
 * overflows the view. run, posted by PhotoViewAttacher, advances the scroller once per animation
 * frame, shifts scaleMatrix by the change since the last frame, refreshes the matrix and reposts
 * itself until the scroller stops or the view is gone.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import uk.co.senab.photoview.Compat;

/**
 * 放大后快速滑动图片的惯性滚动：每一帧按滚动的位移平移 scaleMatrix
 */
class PhotoFlingRunnable implements Runnable {
	final PhotoViewAttacher attacher;
	private final ScrollerProxy scroller;
	private int currentX;
	private int currentY;

	PhotoFlingRunnable(PhotoViewAttacher attacher, Context context) {
		this.attacher = attacher;
		this.scroller = new ScrollerCompatImpl(context);
	}

	void cancelFling() {
		scroller.forceFinished(true);
	}

	/**
	 * 只在图片比控件大的方向上滚动，滚动范围是图片超出控件的部分
	 */
	void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
		final RectF rect = attacher.getDisplayRect();
		if (null == rect) {
			return;
		}

		// The scroll position is the negative of the image's left edge. For example, an image 400
		// px wider than the view and shifted 100 px left gives startX 100 within a range of 0 to
		// 400.
		final int startX = Math.round(-rect.left);
		final int minX, maxX, minY, maxY;
		if (viewWidth < rect.width()) {
			minX = 0;
			maxX = Math.round(rect.width() - viewWidth);
		} else {
			minX = maxX = startX;
		}

		final int startY = Math.round(-rect.top);
		if (viewHeight < rect.height()) {
			minY = 0;
			maxY = Math.round(rect.height() - viewHeight);
		} else {
			minY = maxY = startY;
		}

		currentX = startX;
		currentY = startY;

		// The fling is skipped only when both start positions already equal their maximum.
		if (startX != maxX || startY != maxY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
		}
	}

	@Override
	public void run() {
		ImageView imageView = attacher.getImageView();
		if (null != imageView && scroller.computeScrollOffset()) {
			final int newX = scroller.getCurrX();
			final int newY = scroller.getCurrY();
			// Moving the scroll position forward moves the image the other way, hence old minus
			// new.
			attacher.scaleMatrix.postTranslate(currentX - newX, currentY - newY);
			attacher.refreshMatrix();
			currentX = newX;
			currentY = newY;
			Compat.postOnAnimation(imageView, this);
		}
	}
}

/*
 * Adds zoom and pan to an ImageView by switching it to MATRIX scale type and driving its image
 * matrix. onTouch feeds a GestureDetector for double tap and long press, and a
 * VersionedGestureDetector for drag, fling and pinch. Each gesture edits scaleMatrix and calls
 * refreshMatrix, which centers or clamps the image, records scrollEdge, and then applies
 * baseMatrix followed by scaleMatrix. Zoom animations and flings run as runnables posted to the
 * view. A change in the view's bounds refits baseMatrix and resets scaleMatrix. The view is held
 * weakly, so each entry point checks that it still exists.
 */
package com.brirevan.common.camera;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 让一个 ImageView 可以双指缩放、拖动、快速滑动和双击放大。图片先按 FIT_CENTER 放进控件（baseMatrix），
 * 用户的缩放和平移记在 scaleMatrix 里，两者相乘就是显示用的矩阵
 */
class PhotoViewAttacher implements View.OnTouchListener, VersionedGestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener, ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Scales are the x scale of scaleMatrix, relative to the fitted size, so 1 means fit-center. A
	 * pinch stops zooming in once the scale reaches MAX_SCALE, so one step may end slightly above
	 * it.
	 */
	static final float MIN_SCALE = 1.0f;
	static final float MID_SCALE = 1.75f;
	static final float MAX_SCALE = 3.0f;

	/**
	 * 图片在哪一边贴着控件边缘：拖到这一边时把滑动让给外面的 ViewPager 翻页
	 */
	static final int EDGE_NONE = -1;
	static final int EDGE_LEFT = 0;
	static final int EDGE_RIGHT = 1;
	static final int EDGE_BOTH = 2;

	/**
	 * Weak, so the attacher's own reference does not keep the view alive.
	 */
	WeakReference<ImageView> viewReference;
	View.OnLongClickListener longClickListener;
	final Matrix scaleMatrix = new Matrix();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	/**
	 * Scratch objects reused on every call. The rect returned by getDisplayRect is this shared
	 * displayRect and is overwritten by the next call.
	 */
	private final float[] matrixValues = new float[9];
	private GestureDetector gestureDetector;
	private VersionedGestureDetector scaleDragDetector;
	private PhotoFlingRunnable currentFlingRunnable;
	/**
	 * Stays EDGE_BOTH until checkMatrixBounds first runs with a drawable present.
	 */
	private int scrollEdge = EDGE_BOTH;
	/**
	 * Last seen view bounds, all zero at first, so the first layout with real bounds triggers a
	 * refit.
	 */
	private int ivTop, ivRight, ivBottom, ivLeft;

	PhotoViewAttacher(ImageView imageView) {
		viewReference = new WeakReference<ImageView>(imageView);
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		scaleDragDetector = VersionedGestureDetector.newInstance(imageView.getContext(), this);
		gestureDetector = new GestureDetector(imageView.getContext(), new PhotoLongPressListener(this));
		gestureDetector.setOnDoubleTapListener(this);

		// Before the first layout the view size may be zero; onGlobalLayout refits once the real
		// bounds are known.
		updateBaseMatrix(imageView.getDrawable());
	}

	/**
	 * 控件已经没有了时返回 null
	 */
	ImageView getImageView() {
		return viewReference.get();
	}

	float getScale() {
		scaleMatrix.getValues(matrixValues);
		// The x scale stands for both axes, since onScale scales them by the same factor.
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * scaleMatrix 改过之后调用：把图片拉回控件范围内，再显示
	 */
	void refreshMatrix() {
		// When the view or drawable is gone, checkMatrixBounds returns false and the view keeps
		// its previous matrix.
		if (checkMatrixBounds()) {
			setImageViewMatrix(getDisplayMatrix());
		}
	}

	/**
	 * 图片当前在控件里的位置和大小；没有图片时返回 null
	 */
	RectF getDisplayRect() {
		// Bounds are corrected first, so the returned rect already reflects any clamp.
		checkMatrixBounds();
		return getDisplayRect(getDisplayMatrix());
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean handled = false;
		ImageView imageView = (ImageView) v;
		if (imageView.getDrawable() != null) {
			ViewParent parent = v.getParent();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 手指按下时先不让 ViewPager 抢走滑动，拖到图片边缘时再交还（见 onDrag）
				if (null != parent) {
					parent.requestDisallowInterceptTouchEvent(true);
				}
				cancelFling();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// 缩得比原图还小时松手弹回原大小
				if (getScale() < MIN_SCALE) {
					RectF rect = getDisplayRect();
					if (null != rect) {
						// Animates back to scale 1 around the image's current center.
						v.post(new PhotoZoomRunnable(this, getScale(), MIN_SCALE, rect.centerX(), rect.centerY()));
						handled = true;
					}
				}
				break;
			}

			// Both detectors see every event; neither result stops the other from running.
			if (gestureDetector.onTouchEvent(ev)) {
				handled = true;
			}
			if (scaleDragDetector.onTouchEvent(ev)) {
				handled = true;
			}
		}
		return handled;
	}

	@Override
	public void onDrag(float dx, float dy) {
		// During a pinch the focus movement belongs to onScale, so drag steps are dropped.
		if (scaleDragDetector.isScaling()) {
			return;
		}
		ImageView imageView = getImageView();
		if (null != imageView && imageView.getDrawable() != null) {
			scaleMatrix.postTranslate(dx, dy);
			refreshMatrix();

			// Hands the touch back to the parent in three cases: the image fits the width; it is
			// pinned at its left edge and dragged right by at least 1 px; or it is pinned at its
			// right edge and dragged left. A ViewPager parent can then turn the page.
			if (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f)
					|| (scrollEdge == EDGE_RIGHT && dx <= -1f)) {
				ViewParent parent = imageView.getParent();
				if (null != parent) {
					parent.requestDisallowInterceptTouchEvent(false);
				}
			}
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		ImageView imageView = getImageView();
		if (null != imageView && imageView.getDrawable() != null) {
			// ACTION_DOWN cancels this runnable through cancelFling, so a new touch stops the
			// scroll.
			currentFlingRunnable = new PhotoFlingRunnable(this, imageView.getContext());
			currentFlingRunnable.fling(imageView.getWidth(), imageView.getHeight(), (int) velocityX,
					(int) velocityY);
			imageView.post(currentFlingRunnable);
		}
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		ImageView imageView = getImageView();
		if (null != imageView && imageView.getDrawable() != null
				&& (getScale() < MAX_SCALE || scaleFactor < 1f)) {
			scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			refreshMatrix();
		}
	}

	/**
	 * 双击依次放大到 1.75 倍、3 倍，再回到原大小
	 */
	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		ImageView imageView = getImageView();
		if (null == imageView) {
			return false;
		}
		float scale = getScale();
		float targetScale;
		// Example: at 1.0 the target is 1.75, at 2.0 it is 3.0, and at 3.0 or above it is 1.0,
		// each zooming about the tap point.
		if (scale < MID_SCALE) {
			targetScale = MID_SCALE;
		} else if (scale < MAX_SCALE) {
			targetScale = MAX_SCALE;
		} else {
			targetScale = MIN_SCALE;
		}
		imageView.post(new PhotoZoomRunnable(this, scale, targetScale, ev.getX(), ev.getY()));
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	/**
	 * 控件第一次排好或换了位置大小时，重新把图片放进控件
	 */
	@Override
	public void onGlobalLayout() {
		ImageView imageView = getImageView();
		if (null != imageView) {
			final int top = imageView.getTop();
			final int right = imageView.getRight();
			final int bottom = imageView.getBottom();
			final int left = imageView.getLeft();
			// Global layout fires for changes anywhere in the tree, so the refit runs only when
			// this view's own bounds moved. A refit also discards the user's zoom and pan.
			if (top != ivTop || bottom != ivBottom || left != ivLeft || right != ivRight) {
				updateBaseMatrix(imageView.getDrawable());
				ivTop = top;
				ivRight = right;
				ivBottom = bottom;
				ivLeft = left;
			}
		}
	}

	private void cancelFling() {
		if (null != currentFlingRunnable) {
			currentFlingRunnable.cancelFling();
			currentFlingRunnable = null;
		}
	}

	private Matrix getDisplayMatrix() {
		drawMatrix.set(baseMatrix);
		// Base first, then the user's matrix, so scaleMatrix works in view pixels on the already
		// fitted image.
		drawMatrix.postConcat(scaleMatrix);
		return drawMatrix;
	}

	private RectF getDisplayRect(Matrix matrix) {
		ImageView imageView = getImageView();
		if (null != imageView) {
			Drawable d = imageView.getDrawable();
			if (null != d) {
				// Example: a 1000x500 drawable fitted into a 500 px wide view at scale 1 maps to a
				// 500x250 rect.
				displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				matrix.mapRect(displayRect);
				return displayRect;
			}
		}
		return null;
	}

	/**
	 * 比控件小的一边居中，比控件大的一边不留空白；同时记下图片贴着哪一边
	 */
	private boolean checkMatrixBounds() {
		final ImageView imageView = getImageView();
		if (null == imageView) {
			return false;
		}
		final RectF rect = getDisplayRect(getDisplayMatrix());
		if (null == rect) {
			return false;
		}

		final float height = rect.height(), width = rect.width();
		float deltaX = 0, deltaY = 0;

		final int viewHeight = imageView.getHeight();
		if (height <= viewHeight) {
			// Example: view height 800 and image height 400 with top at 100 give deltaY = 200 -
			// 100 = 100, moving the top to 200.
			deltaY = (viewHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}

		final int viewWidth = imageView.getWidth();
		if (width <= viewWidth) {
			deltaX = (viewWidth - width) / 2 - rect.left;
			scrollEdge = EDGE_BOTH;
		} else if (rect.left > 0) {
			scrollEdge = EDGE_LEFT;
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
			scrollEdge = EDGE_RIGHT;
		} else {
			scrollEdge = EDGE_NONE;
		}

		// The correction goes into scaleMatrix, so the next display matrix already includes it.
		scaleMatrix.postTranslate(deltaX, deltaY);
		return true;
	}

	private void setImageViewMatrix(Matrix matrix) {
		ImageView imageView = getImageView();
		if (null != imageView) {
			imageView.setImageMatrix(matrix);
		}
	}

	/**
	 * 按 FIT_CENTER 把图片放进控件，并清掉用户的缩放和平移
	 */
	private void updateBaseMatrix(Drawable d) {
		ImageView imageView = getImageView();
		if (null == imageView || null == d) {
			return;
		}
		// Example: a 2000x1000 drawable in a 1000x1600 view scales by 0.5 to 1000x500 and is
		// centered vertically with its top at 550.
		final float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		final float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		baseMatrix.reset();
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		// Resetting scaleMatrix drops any zoom or pan; refreshMatrix then shows the new fit.
		scaleMatrix.reset();
		refreshMatrix();
	}
}

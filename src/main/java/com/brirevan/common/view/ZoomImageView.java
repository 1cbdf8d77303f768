/*
 * ImageView that shows its image through its own Matrix so it can be pinch-zoomed, dragged and
 * double-tapped. The scale type from XML or setScaleType is kept as baseScaleType and used only by
 * fitImage for the starting scale and centring; the real ImageView stays in MATRIX mode.
 * onTouchEvent feeds both gesture detectors, which call zoom and toggleZoom, and turns finger
 * movement into drag. zoom and drag both end in checkBounds. fitImage runs again when the image or
 * view size changes, which drops any zoom.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.brirevan.common.utils.QQ360Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 可缩放的图片：双指缩放、拖动、双击放大/还原。setScaleType 给出初始的显示方式
 */
public class ZoomImageView extends ImageView {

	/** 最大放大到初始大小的几倍 */
	static final float MAX_ZOOM = 4f;
	/** 双击放大到初始大小的几倍 */
	static final float DOUBLE_TAP_ZOOM = 2f;

	/**
	 * The single matrix every method edits in place. It is null only while ImageView's constructor
	 * runs, which setScaleType and fitImage check for.
	 */
	Matrix imageMatrix;
	/** 初始显示方式 */
	ScaleType baseScaleType = ScaleType.FIT_CENTER;
	/** 初始显示时的缩放比例，也是最小比例 */
	float baseScale = 1f;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	private float lastX;
	private float lastY;
	private int lastPointerCount;

	public ZoomImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// A scaleType from XML was already passed to setScaleType by ImageView's constructor,
		// which sent it on to super while imageMatrix was null, so it is read back here.
		ScaleType type = getScaleType();
		if (type != ScaleType.MATRIX) {
			baseScaleType = type;
		}
		imageMatrix = new Matrix();
		super.setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
		// Without a size yet this returns early, and onSizeChanged fits the image later.
		fitImage();
	}

	/**
	 * 设置初始显示方式（CENTER、FIT_CENTER、CENTER_CROP 等），图片按它重新摆放
	 */
	@Override
	public void setScaleType(ScaleType scaleType) {
		if (imageMatrix == null || scaleType == ScaleType.MATRIX) {
			// 父类构造时（还没初始化完）或要求矩阵方式时直接交给父类
			super.setScaleType(scaleType);
			return;
		}
		baseScaleType = scaleType;
		fitImage();
	}

	/**
	 * 显示文件（file://）或内容（content://）地址的图片，按屏幕大小缩小解码
	 */
	public void setXDImageURI(Uri uri) {
		Bitmap bitmap = decodeUri(uri);
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else {
			QQ360Log.e("ZoomImageView", "图片解码失败：" + uri);
		}
	}

	private Bitmap decodeUri(Uri uri) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The cap is twice the longer screen side; for example, a 1080x1920 screen gives 3840.
		int maxSide = Math.max(dm.widthPixels, dm.heightPixels) * 2;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// The first pass only fills outWidth and outHeight; no pixels are decoded.
			decodeStream(uri, opts);
			int sample = 1;
			// Example: longest side 8000 with cap 3840. 8000 is over the cap, so sample goes to 2;
			// 4000 is still over, so it goes to 4; 2000 passes. Doubling keeps the sample a power
			// of two. If the first pass read nothing, the size is not above the cap and sample
			// stays 1.
			while (Math.max(opts.outWidth, opts.outHeight) / sample > maxSide) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			// The stream is opened again because the first pass consumed it.
			return decodeStream(uri, opts);
		} catch (IOException e) {
			QQ360Log.e("ZoomImageView", "读取图片失败：" + e.toString());
		} catch (OutOfMemoryError e) {
			QQ360Log.e("ZoomImageView", "图片太大，内存不足：" + uri);
		}
		return null;
	}

	private Bitmap decodeStream(Uri uri, BitmapFactory.Options opts) throws IOException {
		// A null stream gives a null bitmap, which setXDImageURI logs as a decode failure.
		InputStream in = getContext().getContentResolver().openInputStream(uri);
		if (in == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(in, null, opts);
		} finally {
			in.close();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new view size refits the image from the base scale.
		fitImage();
	}

	/**
	 * 图片要摆放、不能拖出的区域
	 */
	RectF getFitArea() {
		return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight()
				- getPaddingBottom());
	}

	/**
	 * 初始显示时的缩放比例
	 */
	float computeBaseScale(float drawableWidth, float drawableHeight, RectF area) {
		// Example: a 400x200 drawable in a 200x200 area gives scaleX 0.5 and scaleY 1. CENTER
		// gives 1, CENTER_CROP 1, CENTER_INSIDE min(1, 0.5) = 0.5 (it never enlarges), and any
		// other type 0.5.
		float scaleX = area.width() / drawableWidth;
		float scaleY = area.height() / drawableHeight;
		switch (baseScaleType) {
		case CENTER:
			return 1f;
		case CENTER_CROP:
			return Math.max(scaleX, scaleY);
		case CENTER_INSIDE:
			return Math.min(1f, Math.min(scaleX, scaleY));
		default:
			return Math.min(scaleX, scaleY);
		}
	}

	/**
	 * 按初始显示方式把图片摆在区域中间
	 */
	void fitImage() {
		Drawable drawable = getDrawable();
		if (imageMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		float dw = drawable.getIntrinsicWidth();
		float dh = drawable.getIntrinsicHeight();
		RectF area = getFitArea();
		// Drawables without an intrinsic size report -1 and are left with the previous matrix.
		if (dw <= 0 || dh <= 0 || area.width() <= 0 || area.height() <= 0) {
			return;
		}
		baseScale = computeBaseScale(dw, dh, area);
		imageMatrix.reset();
		imageMatrix.postScale(baseScale, baseScale);
		// Example: at scale 0.5, a 400x200 image becomes 200x100 in a 200x200 area at (0,0), so it
		// moves by (0, 50).
		imageMatrix.postTranslate(area.left + (area.width() - dw * baseScale) / 2, area.top
				+ (area.height() - dh * baseScale) / 2);
		setImageMatrix(imageMatrix);
	}

	/**
	 * 当前的缩放比例
	 */
	float getCurrentScale() {
		float[] values = new float[9];
		imageMatrix.getValues(values);
		// MSCALE_X equals the zoom because this class only posts uniform scales and translations.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 以(focusX, focusY)为中心缩放，比例限制在初始比例到它的 MAX_ZOOM 倍之间
	 */
	void zoom(float factor, float focusX, float focusY) {
		if (getDrawable() == null) {
			return;
		}
		float current = getCurrentScale();
		// Example: baseScale 0.5, current 1.8 and factor 1.5 give 2.7, which is capped at 2.0; the
		// posted factor is 2.0 / 1.8 ≈ 1.11.
		float target = Math.max(baseScale, Math.min(baseScale * MAX_ZOOM, current * factor));
		float real = target / current;
		imageMatrix.postScale(real, real, focusX, focusY);
		checkBounds();
		setImageMatrix(imageMatrix);
	}

	/**
	 * 双击：已放大时还原，否则放大到 DOUBLE_TAP_ZOOM 倍
	 */
	void toggleZoom(float focusX, float focusY) {
		float current = getCurrentScale();
		// The 1% margin keeps float drift after a return to base from counting as zoomed.
		if (current > baseScale * 1.01f) {
			// The factor baseScale / current brings the target exactly to baseScale.
			zoom(baseScale / current, focusX, focusY);
		} else {
			zoom(DOUBLE_TAP_ZOOM, focusX, focusY);
		}
	}

	/**
	 * 拖动
	 */
	void drag(float dx, float dy) {
		if (getDrawable() == null) {
			return;
		}
		imageMatrix.postTranslate(dx, dy);
		checkBounds();
		setImageMatrix(imageMatrix);
	}

	/**
	 * 图片比区域小的方向上居中，比区域大的方向上不留空边
	 */
	void checkBounds() {
		Drawable drawable = getDrawable();
		// This needs a drawable; zoom and drag check for one before calling.
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		imageMatrix.mapRect(rect);
		RectF area = getFitArea();
		float dx = 0;
		float dy = 0;
		// Example: an area 200 wide at left 0 and an image 300 wide with its left edge at 20 give
		// dx = -20, so the image's left edge meets the area's left edge.
		if (rect.width() <= area.width()) {
			dx = area.left + (area.width() - rect.width()) / 2 - rect.left;
		} else if (rect.left > area.left) {
			dx = area.left - rect.left;
		} else if (rect.right < area.right) {
			dx = area.right - rect.right;
		}
		if (rect.height() <= area.height()) {
			dy = area.top + (area.height() - rect.height()) / 2 - rect.top;
		} else if (rect.top > area.top) {
			dy = area.top - rect.top;
		} else if (rect.bottom < area.bottom) {
			dy = area.bottom - rect.bottom;
		}
		imageMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		scaleDetector.onTouchEvent(event);
		// Both detectors see every event before the drag handling below.
		gestureDetector.onTouchEvent(event);
		int pointerCount = event.getPointerCount();
		float x = 0;
		float y = 0;
		// The drag point is the average of all fingers; for example, fingers at x 100 and 300 give
		// 200.
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		x /= pointerCount;
		y /= pointerCount;
		// Reseeding when a finger is added or lifted keeps the jump in the average from being read
		// as a drag.
		if (pointerCount != lastPointerCount) {
			// 手指数变了，从新的中心点开始算拖动
			lastX = x;
			lastY = y;
			lastPointerCount = pointerCount;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// During a pinch the image moves only through zoom's focus point.
			if (!scaleDetector.isInProgress()) {
				drag(x - lastX, y - lastY);
			}
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Zero makes the first event of the next gesture reseed lastX and lastY.
			lastPointerCount = 0;
			break;
		default:
			break;
		}
		// Returning true keeps the rest of each gesture coming to this view.
		return true;
	}
}

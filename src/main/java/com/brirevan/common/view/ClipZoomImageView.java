/*
 * Adapts ZoomImageView for cropping: the crop frame is the fit area, and the base scale makes the
 * image cover it. clip maps the frame back through the inverse of imageMatrix into bitmap pixels
 * and cuts that region from the original bitmap, so output resolution follows the source rather
 * than the screen.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 裁剪视图里的图片：图片总是盖满裁剪框，不能缩小或拖到框里露出空白
 */
final class ClipZoomImageView extends ZoomImageView {
	final ClipImageLayout layout;

	ClipZoomImageView(Context context, ClipImageLayout layout) {
		super(context);
		this.layout = layout;
		// Fits once layout is assigned.
		fitImage();
	}

	@Override
	RectF getFitArea() {
		return layout.getFrame(getWidth(), getHeight());
	}

	@Override
	float computeBaseScale(float drawableWidth, float drawableHeight, RectF area) {
		// The larger ratio makes the image cover the frame in both directions. Example: a 400x200
		// image in a 300x300 frame scales by max(0.75, 1.5) = 1.5, giving 600x300.
		return Math.max(area.width() / drawableWidth, area.height() / drawableHeight);
	}

	@Override
	void fitImage() {
		if (layout == null) {
			// 父类构造时还没有裁剪框
			return;
		}
		super.fitImage();
	}

	/**
	 * 按原图的分辨率取出 frame 框里的图片
	 * 
	 * @return 裁出的图片；没有图片时为 null
	 */
	Bitmap clip(RectF frame) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable)) {
			return null;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		Matrix inverse = new Matrix();
		// A matrix that cannot be inverted, such as one with zero scale, yields null.
		if (!imageMatrix.invert(inverse)) {
			return null;
		}
		RectF src = new RectF(frame);
		// Example: with imageMatrix scaling by 2, a frame from (100,100) to (300,300) maps to
		// bitmap pixels (50,50) to (150,150).
		inverse.mapRect(src);
		// Values are rounded and clamped to the bitmap, so a frame partly outside the image keeps
		// only the overlap, and no overlap returns null.
		int left = Math.max(0, Math.round(src.left));
		int top = Math.max(0, Math.round(src.top));
		int right = Math.min(bitmap.getWidth(), Math.round(src.right));
		int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
		if (right <= left || bottom <= top) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
	}
}

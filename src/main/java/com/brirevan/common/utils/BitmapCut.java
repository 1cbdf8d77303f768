/*
 * Centre-crops a bitmap to a square and scales it onto a new ARGB_8888 bitmap in a single
 * drawBitmap call.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片裁剪
 */
public class BitmapCut {

	/**
	 * 从图片中间裁出最大的正方形，缩放成 width x width 的新图片（总是新图片，原图不变）；
	 * width 不大于0时保持裁出的大小
	 * 
	 * @param recycle
	 *            是否回收原图
	 */
	public static Bitmap ImageCropWithWidth(Bitmap bitmap, int width, boolean recycle) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		if (width <= 0) {
			width = side;
		}
		// These offsets centre the square: a 400x300 image gives side 300, left 50 and top 0.
		int left = (w - side) / 2;
		int top = (h - side) / 2;
		Bitmap result = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, width, width), paint);
		// The source is recycled only after drawing, because drawBitmap still reads it. Callers
		// passing recycle=true must not use the original afterwards.
		if (recycle && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return result;
	}
}

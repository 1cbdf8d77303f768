/*
 * Stacks a ClipZoomImageView and a ClipImageBorderView, both filling this layout, and is the
 * single source of the crop frame that both read through getFrame. Each setter updates a frame
 * input and calls frameChanged, which refits the image to the new frame and redraws the border.
 * clip() always cuts the square frame. clipWithHeight() cuts getFrame's frame, which is also
 * square when no crop width and height are set.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 图片裁剪视图：图片可拖动、缩放，上面盖一个裁剪框（默认正方形，设了裁剪宽高时按它的比例），
 * clip() 取出框里的图片
 */
public class ClipImageLayout extends RelativeLayout {

	private static final int DEFAULT_PADDING_DIP = 20;

	final ClipZoomImageView zoomImageView;
	final ClipImageBorderView borderView;
	/** 裁剪框左右离边的距离（像素） */
	int horizontalPadding;
	int cropWidth;
	int cropHeight;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING_DIP,
				getResources().getDisplayMetrics());
		zoomImageView = new ClipZoomImageView(context, this);
		borderView = new ClipImageBorderView(context, this);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(zoomImageView, params);
		// Added second, so the border draws above the image; it gets its own copy of the params.
		addView(borderView, new LayoutParams(params));
	}

	/**
	 * 裁剪框左右离边的距离（像素）
	 */
	public void setHorizontalPadding(int padding) {
		horizontalPadding = padding;
		frameChanged();
	}

	/**
	 * 裁剪宽度（像素），和裁剪高度一起决定裁剪框的比例
	 */
	public void setCropWidth(int width) {
		cropWidth = width;
		frameChanged();
	}

	/**
	 * 裁剪高度（像素），和裁剪宽度一起决定裁剪框的比例
	 */
	public void setCropHeight(int height) {
		cropHeight = height;
		frameChanged();
	}

	/**
	 * 要裁剪的图片
	 */
	public void setBitmap(Bitmap bitmap) {
		zoomImageView.setImageBitmap(bitmap);
	}

	/**
	 * 裁出正方形框里的图片（头像）
	 */
	public Bitmap clip() {
		return zoomImageView.clip(getSquareFrame(getWidth(), getHeight()));
	}

	/**
	 * 按裁剪宽高的比例裁出框里的图片
	 */
	public Bitmap clipWithHeight() {
		return zoomImageView.clip(getFrame(getWidth(), getHeight()));
	}

	private void frameChanged() {
		// The image is refitted before the border redraws, so both follow the new frame.
		zoomImageView.fitImage();
		borderView.invalidate();
	}

	/**
	 * 当前的裁剪框：设了裁剪宽高时按它的比例，否则为正方形
	 */
	RectF getFrame(int width, int height) {
		if (cropWidth <= 0 || cropHeight <= 0) {
			return getSquareFrame(width, height);
		}
		// Example: a 1000x800 view with padding 40 and crop 4:3 gives a 920x690 frame, which fits.
		// With crop 1:2 the height would be 1840, more than 800, so it becomes 800x400.
		float frameWidth = Math.max(0, width - 2 * horizontalPadding);
		float frameHeight = frameWidth * cropHeight / cropWidth;
		if (frameHeight > height) {
			frameHeight = height;
			frameWidth = frameHeight * cropWidth / cropHeight;
		}
		return centered(width, height, frameWidth, frameHeight);
	}

	/**
	 * 正方形裁剪框
	 */
	RectF getSquareFrame(int width, int height) {
		// The padded width capped by the height. Example: 1000x800 with padding 40 gives 800; with
		// padding 200 it gives 600.
		float side = Math.min(Math.max(0, width - 2 * horizontalPadding), height);
		return centered(width, height, side, side);
	}

	private static RectF centered(int width, int height, float frameWidth, float frameHeight) {
		// Splits the leftover space evenly: 1000 wide with a 400 frame gives left 300.
		float left = (width - frameWidth) / 2;
		float top = (height - frameHeight) / 2;
		return new RectF(left, top, left + frameWidth, top + frameHeight);
	}
}

/*
 * ImageView that by default draws its image cropped to a circle centred in the padded content
 * area. onDraw renders the normal ImageView drawing into an offscreen bitmap the size of the view,
 * then fills a circle with it through a BitmapShader. With cropping off, no drawable, or a zero
 * size, it draws as a plain ImageView.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）：默认裁成圆形显示，setCropRound(false) 时按普通图片显示
 */
public class RoundImageView extends ImageView {

	private boolean cropRound = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/** 画图片内容的离屏图 */
	private Bitmap contentBitmap;
	private Canvas contentCanvas;

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 是否裁成圆形
	 */
	public void setCropRound(boolean cropRound) {
		if (this.cropRound != cropRound) {
			this.cropRound = cropRound;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		if (!cropRound || getDrawable() == null || width == 0 || height == 0) {
			super.onDraw(canvas);
			return;
		}
		// The bitmap is reused while the view keeps its size and replaced on a resize.
		if (contentBitmap == null || contentBitmap.getWidth() != width || contentBitmap.getHeight() != height) {
			contentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			contentCanvas = new Canvas(contentBitmap);
		}
		// Clears the last frame so transparent parts of the image don't show old pixels.
		contentBitmap.eraseColor(0);
		// 先按 scaleType 把图片画到离屏图上，再用它填充圆形
		super.onDraw(contentCanvas);
		// The bitmap is view-sized, so shader coordinates match the canvas and the circle picks up
		// the same pixels the plain drawing would show there.
		paint.setShader(new BitmapShader(contentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int contentWidth = width - left - getPaddingRight();
		int contentHeight = height - top - getPaddingBottom();
		// Example: a 200x120 view with padding 10 gives a 180x100 content area, radius 50 and
		// centre (100, 60).
		float radius = Math.min(contentWidth, contentHeight) / 2f;
		canvas.drawCircle(left + contentWidth / 2f, top + contentHeight / 2f, radius, paint);
	}
}

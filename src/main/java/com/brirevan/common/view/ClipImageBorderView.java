/*
 * Overlay drawn above the image in ClipImageLayout. On each draw it asks the layout for the
 * current frame. It paints the dim mask as four rectangles: top and bottom at full width, left and
 * right only between the frame's top and bottom, so no area is painted twice. Then it strokes the
 * frame edge in white.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * 裁剪框：框外蒙一层半透明黑色，框画白边
 */
final class ClipImageBorderView extends View {
	private static final int MASK_COLOR = Color.parseColor("#AA000000");
	private static final int BORDER_WIDTH_DIP = 1;

	final ClipImageLayout layout;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float borderWidth;

	ClipImageBorderView(Context context, ClipImageLayout layout) {
		super(context);
		this.layout = layout;
		// 1dp converted to pixels once, at construction.
		borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BORDER_WIDTH_DIP, getResources()
				.getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Recomputed from this view's own size on every draw, so padding or crop-ratio changes
		// appear after invalidate().
		RectF frame = layout.getFrame(width, height);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(MASK_COLOR);
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		paint.setColor(Color.WHITE);
		canvas.drawRect(frame, paint);
	}
}

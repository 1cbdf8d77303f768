/*
 * Centers a left compound drawable and its text as one block. alignBody, run from the attribute
 * constructors, turns centered horizontal gravity into left, so TextView packs icon and text at
 * the left edge. onDraw then shifts the canvas right by half the unused width. The one-argument
 * constructor skips alignBody, so onDraw shifts only when its gravity is already left or start.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 图标和文字一起居中的按钮：左边图标（drawableLeft）和文字作为一个整体水平居中
 */
public class DrawableTextView extends TextView {

	public DrawableTextView(Context context) {
		super(context);
	}

	public DrawableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		alignBody();
	}

	public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		alignBody();
	}

	/**
	 * 布局里水平居中时，改为靠左排列，由 onDraw 把图标和文字整体移到中间
	 */
	private void alignBody() {
		int gravity = getGravity();
		if (getCompoundDrawables()[0] != null
				&& (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
			// The vertical part of gravity is kept; only the horizontal part changes.
			setGravity(Gravity.LEFT | (gravity & Gravity.VERTICAL_GRAVITY_MASK));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable left = getCompoundDrawables()[0];
		int horizontalGravity = getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		if (left != null && (horizontalGravity == Gravity.LEFT || horizontalGravity == Gravity.START)) {
			// Example: width 300, padding 10 each side, icon 40, drawable padding 8, text 100
			// leaves 300 - 20 - 148 = 132, so the content moves 66 px right.
			float textWidth = getPaint().measureText(getText().toString());
			float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
			float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
			// Content that fills or overflows the width is drawn unshifted.
			if (space > 0) {
				// save and restore keep the translation from affecting later drawing on the same
				// canvas.
				canvas.save();
				canvas.translate(space / 2, 0);
				super.onDraw(canvas);
				canvas.restore();
				return;
			}
		}
		super.onDraw(canvas);
	}
}

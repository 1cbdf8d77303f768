/*
 * Shows a small rounded red label over another view. The constructor styles the text and
 * background, starts hidden, then calls applyTo. applyTo swaps the target out of its parent for a
 * FrameLayout at the same index with the target's layout params; the FrameLayout holds the target,
 * filling it, and this badge on top. applyLayoutParams turns badgePosition and badgeMargin into
 * FrameLayout gravity and margins, and runs again whenever either setter changes them. show and
 * hide only toggle visibility; the text itself is set with TextView's setText.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标控件的一角显示未读数等文字。构造时把目标控件包进一个FrameLayout，角标放在它上面
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private static final int DEFAULT_MARGIN_DIP = 5;
	private static final int DEFAULT_CORNER_RADIUS_DIP = 8;
	/**
	 * Red at alpha 0xCC, about 80% opaque.
	 */
	private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");

	private int badgePosition = POSITION_TOP_RIGHT;
	/**
	 * Pixels. Starts at 5dp, e.g. 10 px at a density of 2.
	 */
	private int badgeMargin;

	/**
	 * @param target
	 *            角标贴在它上面；它必须已在布局里（有父控件）
	 */
	public BadgeView(Context context, View target) {
		super(context);
		// Set before applyTo, because applyLayoutParams reads it when the badge is attached.
		badgeMargin = dipToPixels(DEFAULT_MARGIN_DIP);
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		int paddingH = dipToPixels(5);
		int paddingV = dipToPixels(1);
		setPadding(paddingH, paddingV, paddingH, paddingV);
		setGravity(Gravity.CENTER);
		setMinWidth(dipToPixels(16));
		setBackgroundDrawable(createBackground());
		// Starts GONE until the caller calls show().
		setVisibility(View.GONE);
		applyTo(target);
	}

	private void applyTo(View target) {
		ViewParent parent = target.getParent();
		// With no ViewGroup parent the badge is never added to any layout, so show() has no
		// visible effect.
		if (!(parent instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) parent;
		ViewGroup.LayoutParams params = target.getLayoutParams();
		// The index and params are read before removeView, so the container takes the target's
		// exact slot and size in the parent.
		int index = group.indexOfChild(target);
		group.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		group.addView(container, index, params);
		// The badge is added after the target, so it draws on top.
		container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(this);
		applyLayoutParams();
	}

	private ShapeDrawable createBackground() {
		float r = dipToPixels(DEFAULT_CORNER_RADIUS_DIP);
		// Eight values, an x and a y radius for each of the four corners, all equal for evenly
		// rounded corners.
		float[] radii = new float[] { r, r, r, r, r, r, r, r };
		ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
		drawable.getPaint().setColor(DEFAULT_BADGE_COLOR);
		return drawable;
	}

	private void applyLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Example: POSITION_BOTTOM_LEFT with a 10 px margin gives gravity left|bottom with 10 px
		// left and bottom margins. Unknown values fall into the top-right case.
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.setMargins(badgeMargin, badgeMargin, 0, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(badgeMargin, 0, 0, badgeMargin);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, badgeMargin, badgeMargin);
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			lp.setMargins(0, 0, 0, 0);
			break;
		case POSITION_TOP_RIGHT:
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, badgeMargin, badgeMargin, 0);
			break;
		}
		// Replacing the params requests a new layout, so a change of position shows without
		// further calls.
		setLayoutParams(lp);
	}

	/**
	 * 角标的位置：1左上、2右上、3左下、4右下、5居中
	 */
	public void setBadgePosition(int position) {
		badgePosition = position;
		applyLayoutParams();
	}

	/**
	 * 角标离目标控件边缘的距离（像素）
	 */
	public void setBadgeMargin(int margin) {
		badgeMargin = margin;
		applyLayoutParams();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	private int dipToPixels(int dip) {
		// The cast truncates: 5dp at density 1.5 is 7.5, giving 7 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}
}

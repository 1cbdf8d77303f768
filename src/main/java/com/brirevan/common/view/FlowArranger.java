/*
 * Lays out a ViewGroup's children in rows from left to right, starting a new row when the next
 * child would pass the content width. measure sizes every child and returns the group's width and
 * height. layout then places the children with the same wrapping rule, using the measured sizes,
 * so it must run after measure. Both methods skip GONE children and cast each child's params to
 * MarginLayoutParams, so the group must give its children margin params.
 */
package com.brirevan.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

/**
 * 流式排列：子控件从左到右排列，一行放不下时换行。FlowLayout 和 FlowRadioGroup 共用
 */
final class FlowArranger {

	private FlowArranger() {
	}

	/**
	 * 测量子控件，返回容器的宽和高
	 */
	static int[] measure(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int paddingH = group.getPaddingLeft() + group.getPaddingRight();
		int paddingV = group.getPaddingTop() + group.getPaddingBottom();
		// With an UNSPECIFIED width the row limit is Integer.MAX_VALUE, so every child stays on
		// one row.
		int maxLineWidth = widthMode == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;
		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int totalHeight = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, paddingH + lp.leftMargin
					+ lp.rightMargin, lp.width);
			int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec, paddingV + lp.topMargin
					+ lp.bottomMargin, lp.height);
			child.measure(childWidthSpec, childHeightSpec);
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The lineWidth > 0 test puts a child wider than the limit alone on its own row
			// instead of wrapping it onto an empty row. Example: limit 100, children 60 and 50
			// wide: 60 + 50 = 110 > 100, so usedWidth becomes 60, the first row's height is added,
			// and the second child starts a new row.
			if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
				usedWidth = Math.max(usedWidth, lineWidth);
				totalHeight += lineHeight;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		// Closes the last open row; with no visible children both stay 0 and the size is only the
		// padding.
		usedWidth = Math.max(usedWidth, lineWidth);
		totalHeight += lineHeight;
		// EXACTLY takes the given width; otherwise resolveSize caps the widest row plus padding at
		// an AT_MOST limit.
		int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : View.resolveSize(usedWidth + paddingH,
				widthMeasureSpec);
		int height = View.resolveSize(totalHeight + paddingV, heightMeasureSpec);
		return new int[] { width, height };
	}

	/**
	 * 按测量结果摆放子控件
	 */
	static void layout(ViewGroup group, int width) {
		int maxRight = width - group.getPaddingRight();
		int x = group.getPaddingLeft();
		int y = group.getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// This is the same wrap test as in measure. x counts from paddingLeft and maxRight is
			// width minus paddingRight, so the rows match when width is the measured width.
			if (x > group.getPaddingLeft() && x + childWidth > maxRight) {
				x = group.getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			int left = x + lp.leftMargin;
			int top = y + lp.topMargin;
			// The child sits inside its margins, and x advances by the width plus margins.
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}
}

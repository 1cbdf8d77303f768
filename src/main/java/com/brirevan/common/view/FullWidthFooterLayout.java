package com.brirevan.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 放尾部视图的格子：宽度撑满整个GridView（减去内边距）
 */
final class FullWidthFooterLayout extends FrameLayout {
	final GridViewWithHeaderAndFooter grid;

	FullWidthFooterLayout(Context context, GridViewWithHeaderAndFooter grid) {
		super(context);
		this.grid = grid;
	}

	/**
	 * 把尾部视图放进一个撑满整行的格子；尾部视图已在别的格子里时先移出来
	 */
	static FullWidthFooterLayout wrap(GridViewWithHeaderAndFooter grid, View footer) {
		ViewParent parent = footer.getParent();
		if (parent instanceof FullWidthFooterLayout) {
			return (FullWidthFooterLayout) parent;
		}
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(footer);
		}
		FullWidthFooterLayout layout = new FullWidthFooterLayout(grid.getContext(), grid);
		layout.addView(footer);
		return layout;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
		if (width > 0) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** GridView places a cell in its column by its gravity; the footer starts at the grid's left edge instead. */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		super.offsetLeftAndRight(grid.getPaddingLeft() - getLeft());
	}

	/** GridView moves a reused cell back into its column the same way; the footer keeps its place. */
	@Override
	public void offsetLeftAndRight(int offset) {
	}
}

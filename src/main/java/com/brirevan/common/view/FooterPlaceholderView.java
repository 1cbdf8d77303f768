package com.brirevan.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尾部那一行的空格子（以及补齐最后一行的空格子）：不显示，高度和同一行的尾部视图（或前面的格子）一样
 */
final class FooterPlaceholderView extends View {
	/** 同一行的尾部视图；补齐用的空格子为 null，高度和它前面的格子一样 */
	final View footer;

	FooterPlaceholderView(Context context, View footer) {
		super(context);
		this.footer = footer;
		setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// GridView starts the next row under the row's last cell: a padding cell is as high as the cell before it
		int height = footer != null ? footer.getMeasuredHeight() : previousCellHeight();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	private int previousCellHeight() {
		ViewGroup grid = (ViewGroup) getParent();
		int index = grid == null ? -1 : grid.indexOfChild(this);
		return index > 0 ? grid.getChildAt(index - 1).getMeasuredHeight() : 0;
	}
}

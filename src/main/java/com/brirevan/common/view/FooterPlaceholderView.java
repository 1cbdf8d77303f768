package com.brirevan.common.view;

import android.content.Context;
import android.view.View;

/**
 * 尾部那一行的空格子（以及补齐最后一行的空格子）：不显示，高度和同一行的尾部视图一样
 */
final class FooterPlaceholderView extends View {
	/** 同一行的尾部视图；补齐用的空格子为 null，高度为0 */
	final View footer;

	FooterPlaceholderView(Context context, View footer) {
		super(context);
		this.footer = footer;
		setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = footer == null ? 0 : footer.getMeasuredHeight();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}

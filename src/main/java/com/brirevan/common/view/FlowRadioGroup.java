/*
 * Keeps RadioGroup's single checked button but measures and places its children with
 * FlowArranger's wrapping rows. RadioGroup's own layout params extend MarginLayoutParams, which
 * satisfies FlowArranger's cast.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 流式排列的单选组：单选按钮从左到右排列，一行放不下时换行，仍然只能选中一个
 */
public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int[] size = FlowArranger.measure(this, widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(size[0], size[1]);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		FlowArranger.layout(this, r - l);
	}
}

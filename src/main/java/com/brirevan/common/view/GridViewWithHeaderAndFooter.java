/*
 * A GridView that accepts footer views, each on its own full row after all items. setAdapter wraps
 * the given adapter in a FooterGridAdapter that reads footerViews directly. addFooterView and
 * onMeasure tell that wrapper to recount when the list or the column count changes.
 */
package com.brirevan.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加尾部视图的GridView：尾部视图占满一整行，排在所有格子后面（另起一行）
 */
public class GridViewWithHeaderAndFooter extends GridView {

	/**
	 * FooterGridAdapter indexes this list by footer row, so the order of adding is the order of
	 * the rows.
	 */
	final List<View> footerViews = new ArrayList<View>();
	private FooterGridAdapter footerAdapter;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 加一个尾部视图；在 setAdapter 之前或之后调用都可以
	 */
	public void addFooterView(View view) {
		footerViews.add(view);
		if (footerAdapter != null) {
			footerAdapter.notifyFootersChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter drops the wrapper, so a later addFooterView only records the view.
		footerAdapter = adapter == null ? null : new FooterGridAdapter(this, adapter);
		super.setAdapter(footerAdapter);
	}

	/**
	 * 当前的列数；还没布局时按1列算
	 */
	int getColumnCount() {
		int columns = getNumColumns();
		// Non-positive counts are taken as 1, so the adapter's % and / by columns cannot divide by
		// zero.
		return columns > 0 ? columns : 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// After super.onMeasure the column count is settled. If it differs from the count the
		// wrapper used, padding and footer positions are recomputed.
		if (footerAdapter != null && footerAdapter.columns != getColumnCount()) {
			footerAdapter.notifyFootersChanged();
		}
	}
}

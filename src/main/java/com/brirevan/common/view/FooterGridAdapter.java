/*
 * Wraps the grid's adapter so that the real items come first, then blank cells up to the end of
 * their last row, then one row per footer view. All cell counts and positions depend on columns,
 * which is read from the grid when the wrapper is built and read again by notifyFootersChanged.
 * The grid calls that method when a footer is added or its column count changes. Positions below
 * the wrapped count go to the wrapped adapter. All other positions are disabled, have no item, and
 * use ITEM_VIEW_TYPE_IGNORE.
 */
package com.brirevan.common.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * GridViewWithHeaderAndFooter 的适配器：原适配器的格子之后先补空格子到整行，
 * 再为每个尾部视图占一整行（第一格放尾部视图并撑满整行宽，其余格子留空）
 */
final class FooterGridAdapter implements WrapperListAdapter {
	final GridViewWithHeaderAndFooter grid;
	final ListAdapter adapter;
	/**
	 * Each observer is registered both here and with the wrapped adapter, so it hears footer
	 * changes and the wrapped data's own changes.
	 */
	final DataSetObservable observable = new DataSetObservable();
	/** 计算格子时用的列数 */
	int columns;

	FooterGridAdapter(GridViewWithHeaderAndFooter grid, ListAdapter adapter) {
		this.grid = grid;
		this.adapter = adapter;
		this.columns = grid.getColumnCount();
	}

	void notifyFootersChanged() {
		columns = grid.getColumnCount();
		observable.notifyChanged();
	}

	/** 原适配器格子补齐到整行后的个数 */
	private int paddedItemCount() {
		int count = adapter.getCount();
		// Example: 7 items and 3 columns give rest 1, so 7 + 3 - 1 = 9 cells.
		int rest = count % columns;
		return rest == 0 ? count : count + columns - rest;
	}

	@Override
	public int getCount() {
		// Example: 7 items, 3 columns and 2 footers give 9 + 2 * 3 = 15 cells.
		return paddedItemCount() + grid.footerViews.size() * columns;
	}

	@Override
	public Object getItem(int position) {
		return position < adapter.getCount() ? adapter.getItem(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position < adapter.getCount() ? adapter.getItemId(position) : -1;
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < adapter.getCount()) {
			return adapter.getView(position, convertView, parent);
		}
		int padded = paddedItemCount();
		if (position < padded) {
			// A padding cell gets no footer, so it takes the height of the cell before it.
			return new FooterPlaceholderView(parent.getContext(), null);
		}
		// Example with 9 padded cells and 3 columns: position 12 gives footer (12 - 9) / 3 = 1,
		// and remainder 0 makes it the full-width cell. Positions 13 and 14 become placeholders as
		// high as that footer.
		int footerIndex = (position - padded) / columns;
		View footer = grid.footerViews.get(footerIndex);
		if ((position - padded) % columns == 0) {
			return FullWidthFooterLayout.wrap(grid, footer);
		}
		return new FooterPlaceholderView(parent.getContext(), footer);
	}

	@Override
	public int getItemViewType(int position) {
		// The ignore type keeps these freshly built cells out of view recycling, so they are never
		// handed to the wrapped adapter's getView as convertView.
		return position < adapter.getCount() ? adapter.getItemViewType(position) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Padding and footer cells are disabled, so not every item is enabled.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return position < adapter.getCount() && adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}
}

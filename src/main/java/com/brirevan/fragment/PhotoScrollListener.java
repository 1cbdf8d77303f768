/*
 * Receives the photo grid's scroll events, but both callbacks are empty, so scrolling triggers no
 * action.
 */
package com.brirevan.fragment;

import android.widget.AbsListView;

class PhotoScrollListener implements AbsListView.OnScrollListener {
	final PhotoFragment photoFragment;

	PhotoScrollListener(PhotoFragment photoFragment) {
		this.photoFragment = photoFragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

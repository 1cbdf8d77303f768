/*
 * Closes the albums screen on click, then passes two raw resource ids as the enter and exit
 * animations for that exit.
 */
package com.brirevan.parent.activity;

import android.view.View;

/**
 * 关闭专辑页面
 */
class AlbumsCloseListener implements View.OnClickListener {
	final AlbumsActivity albums;

	AlbumsCloseListener(AlbumsActivity albums) {
		this.albums = albums;
	}

	@Override
	public void onClick(View v) {
		albums.finish();
		albums.overridePendingTransition(2130968595, 2130968596);
	}
}

/*
 * Clears the shared selection in Bimp.tempSelectBitmap, then closes the album activity, when
 * clicked.
 */
package com.brirevan.common.camera;

import android.view.View;

class AlbumClearListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumClearListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		Bimp.tempSelectBitmap.clear();
		activity.finish();
	}
}

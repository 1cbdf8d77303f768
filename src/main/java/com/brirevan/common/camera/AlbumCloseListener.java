/*
 * Closes the album activity on click and leaves the shared selection in Bimp.tempSelectBitmap as
 * it is.
 */
package com.brirevan.common.camera;

import android.view.View;

class AlbumCloseListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumCloseListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}

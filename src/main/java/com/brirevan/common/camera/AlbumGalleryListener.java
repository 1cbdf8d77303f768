/*
 * Opens GalleryActivity from the album screen by retargeting the activity's shared intent.
 */
package com.brirevan.common.camera;

import android.view.View;

class AlbumGalleryListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumGalleryListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		// Ignores clicks while nothing is selected; the "position" extra is set to "1" for this
		// entry point.
		if (Bimp.tempSelectBitmap.size() > 0) {
			activity.intent.putExtra("position", "1");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
	}
}

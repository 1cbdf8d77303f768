/*
 * Opens GalleryActivity from the folder photo screen using its shared intent with "position" set
 * to "2"; clicks are ignored while nothing is selected.
 */
package com.brirevan.common.camera;

import android.view.View;

class ShowAllPhotoGalleryListener implements View.OnClickListener {
	final ShowAllPhoto activity;

	ShowAllPhotoGalleryListener(ShowAllPhoto activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		if (Bimp.tempSelectBitmap.size() > 0) {
			activity.intent.putExtra("position", "2");
			activity.intent.setClass(activity, GalleryActivity.class);
			activity.startActivity(activity.intent);
		}
	}
}

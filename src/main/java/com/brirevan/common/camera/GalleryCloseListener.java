/*
 * Closes the gallery activity on click without touching the shared selection.
 */
package com.brirevan.common.camera;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryCloseListener(GalleryActivity galleryActivity)
	{
		this.activity = galleryActivity;
	}

	public void onClick(View v) {
		activity.finish();

	}
}

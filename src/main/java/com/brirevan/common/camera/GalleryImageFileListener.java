/*
 * Retargets the gallery activity's shared intent to ImageFile and starts it, keeping the extras
 * already set on that intent.
 */
package com.brirevan.common.camera;

import android.view.View;

class GalleryImageFileListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryImageFileListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.intent.setClass(activity, ImageFile.class);
		activity.startActivity(activity.intent);
	}
}

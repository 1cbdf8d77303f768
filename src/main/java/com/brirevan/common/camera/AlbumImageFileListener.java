/*
 * Retargets the album activity's shared intent to ImageFile and starts it, so extras already on
 * that intent carry over.
 */
package com.brirevan.common.camera;

import android.view.View;

class AlbumImageFileListener implements View.OnClickListener {
	final AlbumActivity activity;

	AlbumImageFileListener(AlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent.setClass(activity, ImageFile.class);
		activity.startActivity(activity.intent);
	}
}

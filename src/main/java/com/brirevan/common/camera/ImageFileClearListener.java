/*
 * Empties the shared selection in Bimp.tempSelectBitmap and closes the ImageFile activity when
 * clicked.
 */
package com.brirevan.common.camera;

import android.view.View;

class ImageFileClearListener implements View.OnClickListener {
	final ImageFile activity;

	ImageFileClearListener(ImageFile imageFile)
	{
		this.activity = imageFile;
	}

	public void onClick(View v) {
		Bimp.tempSelectBitmap.clear();
		activity.finish();
	}
}

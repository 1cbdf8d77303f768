/*
 * Starts ImageFile with the intent given to the constructor, retargeting that same object so its
 * existing extras go along.
 */
package com.brirevan.common.camera;

import android.content.Intent;
import android.view.View;

class ShowAllPhotoImageFileListener implements View.OnClickListener {
	final ShowAllPhoto activity;
	Intent intent;

	public ShowAllPhotoImageFileListener(ShowAllPhoto activity, Intent i) {
		this.activity = activity;
		this.intent = i;
	}

	public void onClick(View v) {
		intent.setClass(activity, ImageFile.class);
		activity.startActivity(intent);
	}
}

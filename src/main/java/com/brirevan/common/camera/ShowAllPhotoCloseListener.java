/*
 * Makes the ok button unclickable, then closes the ShowAllPhoto screen, leaving the current
 * selection in place.
 */
package com.brirevan.common.camera;

import android.view.View;

class ShowAllPhotoCloseListener implements View.OnClickListener {
	final ShowAllPhoto activity;

	ShowAllPhotoCloseListener(ShowAllPhoto activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.okButton.setClickable(false);
		activity.finish();
	}
}

/*
 * Empties the shared Bimp.tempSelectBitmap selection and closes the ShowAllPhoto screen on click.
 */
package com.brirevan.common.camera;

import android.view.View;

class ShowAllPhotoClearListener implements View.OnClickListener {
	final ShowAllPhoto activity;

	ShowAllPhotoClearListener(ShowAllPhoto activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		Bimp.tempSelectBitmap.clear();
		activity.finish();
	}
}

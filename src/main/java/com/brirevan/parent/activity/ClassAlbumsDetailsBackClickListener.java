/*
 * Back click that finishes the album detail screen and swaps the default exit animation for the
 * two given animation resources.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ClassAlbumsDetailsBackClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsBackClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968595, 2130968596);
	}

}

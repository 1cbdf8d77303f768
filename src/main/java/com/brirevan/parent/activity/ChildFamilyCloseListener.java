/*
 * Closing click that finishes the family screen, then calls overridePendingTransition right after
 * finish to swap the default exit animation for the two given animation resources.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ChildFamilyCloseListener implements View.OnClickListener{

	final ChildFamilyActivity activity;
	
	ChildFamilyCloseListener(final ChildFamilyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {

		activity.finish();
    	activity.overridePendingTransition(2130968595, 2130968596);
	}

}

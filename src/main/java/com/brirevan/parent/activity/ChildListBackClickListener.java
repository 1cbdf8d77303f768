/*
 * Back click that finishes the child list and swaps the default exit animation for the two given
 * animation resources.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ChildListBackClickListener implements View.OnClickListener{
	
	final ChildListActivity activity;
	
	ChildListBackClickListener(final ChildListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(2130968593, 2130968594);
	}

}

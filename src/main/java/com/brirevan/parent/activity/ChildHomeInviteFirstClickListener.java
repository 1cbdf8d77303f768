/*
 * A click on the first member slot opens the invite screen only when activity.firstUser has no id;
 * clicking a member that has an id does nothing.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

class ChildHomeInviteFirstClickListener implements View.OnClickListener{

	final ChildHomeActivity activity;
	ChildHomeInviteFirstClickListener(final ChildHomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if(activity.firstUser.getId() == null){
			Intent intent=new Intent(activity,InvitesActivity.class);
			activity.startActivity(intent);
		}
	}

}

/*
 * A click on the second member slot opens the invite screen only when activity.secondUser has no
 * id; a member with an id does nothing.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

class ChildHomeInviteSecondClickListener implements View.OnClickListener{
	
	final ChildHomeActivity activity;
	
	ChildHomeInviteSecondClickListener(final ChildHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.secondUser.getId() == null){
			Intent intent=new Intent(activity,InvitesActivity.class);
			activity.startActivity(intent);
		}
	}

}

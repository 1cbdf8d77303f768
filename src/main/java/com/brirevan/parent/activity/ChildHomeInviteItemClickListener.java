/*
 * Grid item click that opens the invite screen when the clicked member has a null id; members with
 * an id are ignored.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.entity.Tb_User;

class ChildHomeInviteItemClickListener implements AdapterView.OnItemClickListener{
	
	final ChildHomeActivity activity;
	
	ChildHomeInviteItemClickListener(final ChildHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// position indexes memberList directly, which works because the grid's MemberAdapter is
		// built over that same list.
		Tb_User user=activity.memberList.get(position);
		if (user.getId()==null) {
			Intent intent=new Intent(activity,InvitesActivity.class);
			activity.startActivity(intent);
		}
	}


}

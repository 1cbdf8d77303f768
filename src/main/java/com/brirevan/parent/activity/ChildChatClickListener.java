/*
 * Opens a one-to-one chat window with the father on the child family screen. The father's chat id
 * and name go in as extras, with the logged-in user's id and name, and the new screen slides in
 * from the right.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.chat.activity.ChatWindowActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

/**
 * 私信
 */
class ChildChatClickListener implements View.OnClickListener {
	final ChildFamilyActivity activity;
	
	ChildChatClickListener(ChildFamilyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent cIntent = new Intent(activity, ChatWindowActivity.class);
		// The peer's chat id is the father's id with a fixed host suffix appended.
		cIntent.putExtra("User", activity.father.getId() + "@127.0.0.1");
		cIntent.putExtra("chattype", "chat");
		cIntent.putExtra("Username", activity.father.getUsername());
		// Both login values are read from the account service at click time, so they reflect
		// whoever is logged in then.
		cIntent.putExtra("LoginUid",
				AccountDataService.getInstance().getLoginUserid());

		cIntent.putExtra(
				"LoginUserName",
				AccountDataService.getInstance().getLoginUserEntity()
						.getUsername());
		activity.startActivity(cIntent);
		activity.overridePendingTransition(R.anim.in_from_right,
				R.anim.out_to_left);
	}
}

/*
 * Opens the chat window with the family member held in activity.mother. It passes the peer's
 * address (the id plus a fixed host suffix), the chat type, the peer's name, and the logged-in
 * user's uid and name as string-keyed extras, then applies a custom transition.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.chat.activity.ChatWindowActivity;
import com.brirevan.data.service.AccountDataService;

class ChildFamilyOpenChatListener implements View.OnClickListener{

	final ChildFamilyActivity activity;
	
	ChildFamilyOpenChatListener(final ChildFamilyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {

		Intent intent = new Intent(activity, ChatWindowActivity.class);
		//用户标示
		intent.putExtra("User", activity.mother.getId()+"@127.0.0.1");
		//聊天类型
		intent.putExtra("chattype","chat");
		//用户昵称
		intent.putExtra("Username", activity.mother.getUsername());
		//登陆用户uid
		intent.putExtra("LoginUid", AccountDataService.getInstance().getLoginUserid());
		intent.putExtra("LoginUserName", AccountDataService.getInstance().getLoginUserEntity().getUsername());
		activity.startActivity(intent);
		// This must follow startActivity directly to replace that launch's default animation.
		activity.overridePendingTransition(2130968593, 2130968594);
	}

}

/*
 * Builds the member grid once the member list is ready: message 1 creates a new MemberAdapter over
 * activity.memberList and attaches it to memberGrid, and other codes are ignored.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.parent.adapter.MemberAdapter;

class ChildHomeAdapterHandler extends Handler{

	final ChildHomeActivity activity;
	
	ChildHomeAdapterHandler(final ChildHomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.memberAdapter = new MemberAdapter(activity, activity.memberList, 20);
			activity.memberGrid.setAdapter(activity.memberAdapter);
			break;
		}
		
	}
	
}

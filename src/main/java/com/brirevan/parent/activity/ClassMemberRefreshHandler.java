/*
 * Redraws the class member list whenever any message arrives, whatever its what code; both load
 * listeners post to it after adding entries.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新UI处理Handler
 */
class ClassMemberRefreshHandler extends Handler {

	final ClassMemberActivity activity;
	
	ClassMemberRefreshHandler(ClassMemberActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}

}

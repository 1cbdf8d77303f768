/*
 * Redraws the album's comment list on the handler's thread: message 1 notifies commentAdapter of
 * changes, and other codes are ignored.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

class ClassAlbumsDetailsMessageHandler extends Handler{
	
	final ClassAlbumsDetialsActivity activity;

	ClassAlbumsDetailsMessageHandler(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
	
}

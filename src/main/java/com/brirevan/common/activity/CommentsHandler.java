package com.brirevan.common.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 评论列表刷新
 */
class CommentsHandler extends Handler {

	final CommentsListActivity activity;

	CommentsHandler(CommentsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message 1 redraws the comment list after comments changed.
		switch (msg.what) {
		case 1:
			activity.commentAdapter.notifyDataSetChanged();
			break;
		}
	}
}

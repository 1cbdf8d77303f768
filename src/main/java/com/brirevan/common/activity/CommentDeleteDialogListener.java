/*
 * Bridges the delete confirmation to the comment list. The OK button passes the position captured
 * at long-press time to the activity's deleteComment; cancel does nothing, leaving the comment in
 * place.
 */
package com.brirevan.common.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * 删除评论确认框：只有确定才删除。
 */
class CommentDeleteDialogListener implements DialogButtonOnClickedListener {

	final CommentItemLongClickListener owner;
	final int position;

	CommentDeleteDialogListener(CommentItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onOkBtnClick() {
		owner.activity.deleteComment(position);
	}

	@Override
	public void onCancelBtnClick() {
	}
}

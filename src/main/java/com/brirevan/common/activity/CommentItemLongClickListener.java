/*
 * A long press on a comment opens a confirmation dialog, whose listener carries this listener and
 * the pressed position on to the deletion.
 */
package com.brirevan.common.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.view.AlertPromptManager;

/**
 * 老师长按评论：确认后删除该评论。
 */
class CommentItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CommentsListActivity activity;

	CommentItemLongClickListener(CommentsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertPromptManager.getInstance().showAlertDialogWithText(activity, "提示", "您确定要删除此评论?", "点错了", "删除",
				new CommentDeleteDialogListener(this, position));
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}

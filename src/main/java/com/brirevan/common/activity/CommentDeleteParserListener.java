/*
 * Handles the server's answer to a comment deletion. On success the comment at the stored list
 * position is removed and the adapter redrawn; on failure a non-empty error message is shown, and
 * otherwise nothing happens.
 */
package com.brirevan.common.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 删除评论回调：成功后从列表中去掉该条并刷新。
 */
class CommentDeleteParserListener implements JSONParserCompleteListener {

	final CommentsListActivity activity;
	final int position;

	CommentDeleteParserListener(CommentsListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity hr, Object obj) {
		if (hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			AlertPromptManager.getInstance().showAutoDismiss("删除成功");
			// remove(int) removes by index, so the stored position must still point at the deleted
			// comment.
			activity.comments.remove(position);
			activity.commentAdapter.notifyDataSetChanged();
		} else if (!StringUtils.isEmpty(hr.getErrorMsg())) {
			AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
		}
	}
}

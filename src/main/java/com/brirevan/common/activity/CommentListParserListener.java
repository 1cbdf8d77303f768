/*
 * Merges a freshly loaded page of comments into the activity's comment list, then asks the
 * activity's handler to redraw.
 */
package com.brirevan.common.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Notice_Comment;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

/**
 * 评论列表加载回调：把新评论并入列表（已有的不重复加入），然后通知刷新。
 */
class CommentListParserListener implements JSONParserCompleteListener {

	final CommentsListActivity activity;

	CommentListParserListener(CommentsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity hr, Object obj) {
		if (hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			// The parser delivers the comments as the untyped obj; a null list adds nothing, but
			// the list is still redrawn.
			List<Tb_Notice_Comment> list = (List<Tb_Notice_Comment>) obj;
			if (list != null) {
				for (Tb_Notice_Comment comment : list) {
					// contains compares with the comment class's equals, so that method decides
					// whether a reloaded comment counts as already present; new ones go to the
					// end.
					if (!activity.comments.contains(comment)) {
						activity.comments.add(comment);
					}
				}
			}
			Message msg = new Message();
			// Message 1 is the redraw request, so the adapter is notified from the handler rather
			// than here.
			msg.what = 1;
			activity.handler.sendMessage(msg);
		} else if (!StringUtils.isEmpty(hr.getErrorMsg())) {
			AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
		}
	}
}

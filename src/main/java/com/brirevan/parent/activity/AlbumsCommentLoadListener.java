/*
 * Merges a page of album comments from a parsed server response into the activity's comment list,
 * skipping any the list already contains (by equals), re-sorts the whole list newest first and
 * posts message 1 to the activity handler. On failure it only shows the server's error text, when
 * there is any.
 */
package com.brirevan.parent.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums_Comment;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Collections;
import java.util.List;

class AlbumsCommentLoadListener implements JSONParserCompleteListener {
	final AlbumsDetailActivity activity;

	AlbumsCommentLoadListener(AlbumsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity,
			Object obj) {
		if (responseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			List<Tb_Albums_Comment> parList = (List<Tb_Albums_Comment>) obj;
			for (Tb_Albums_Comment albumsComment : parList) {
				// Duplicates are detected with contains, so a comment fetched twice is kept once
				// only if Tb_Albums_Comment defines equals.
				if (!this.activity.comments.contains(albumsComment)) {
					this.activity.comments.add(albumsComment);
				}
			}

			// Sorting after the merge keeps the order newest first even when older pages arrive
			// later.
			Collections.sort(this.activity.comments,
					new CommentTimeComparator(this));
			Message message = new Message();
			message.what = 1;
			this.activity.handler.sendMessage(message);
		} else {
			if (!StringUtils.isEmpty(responseEntity.getErrorMsg())) {
				AlertPromptManager.getInstance().showAutoDismiss(
						responseEntity.getErrorMsg());
			}
		}
	}
}

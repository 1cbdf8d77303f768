/*
 * Merges a loaded page of comments into activity.comments, sorts them newest first and sends
 * message 1 to the handler to refresh the comment list. On failure it shows the server's message
 * only when that message is non-empty.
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

class ClassAlbumsDetailsCommentsCompleteListener implements JSONParserCompleteListener{
	
	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsCommentsCompleteListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object obj) {
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			List<Tb_Albums_Comment> list = (List<Tb_Albums_Comment>) obj;
			for(Tb_Albums_Comment newComment: list){
				// contains relies on Tb_Albums_Comment equality, so a comment already in the list
				// from an earlier load is not added again.
				if(!activity.comments.contains(newComment)){
					activity.comments.add(newComment);
				}
			}
     		// Sorting after the merge places newly loaded comments in order among the existing
     		// ones, whatever page they came from.
     		Collections.sort(activity.comments, new ClassAlbumsDetailsCommentComparator(this));
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}else{
			if (!StringUtils.isEmpty(httpResponse.getErrorMsg())){
				AlertPromptManager.getInstance().showAutoDismiss(httpResponse.getErrorMsg());
			}
		}		
	}

}

/*
 * Handles the reply to posting a comment by first hiding the progress prompt. On success it shows
 * the server's message, hides the comment bar, adds one to the album's comment count, reloads the
 * first page of comments and asks the handler to refresh the list. On failure it shows and logs
 * the error.
 */
package com.brirevan.parent.activity;

import android.os.Message;
import android.view.View;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ClassAlbumsDetailsCommentCompleteListener implements JSONParserCompleteListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsCommentCompleteListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object obj) {
		AlertPromptManager.getInstance().hide();
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			AlertPromptManager.getInstance().showAutoDismiss(httpResponse.getErrorMsg());
			// INVISIBLE hides the bar but keeps its layout space, unlike the GONE used by the hide
			// listener.
			activity.bottomLayout.setVisibility(View.INVISIBLE);
			// A null count is treated as 0, so null becomes 1 and 3 becomes 4.
			activity.albums.setComcount((activity.albums.getComcount() == null ? 0 : activity.albums.getComcount()) + 1);
			activity.commentCountText.setText(activity.albums == null ? "评论(0)" : "评论(" + (activity.albums.getComcount() == null ? "0" : activity.albums.getComcount() + ")"));
			activity.loadComments("" + activity.albums.getId(), 1);
			Message m = new Message();
			m.what = 1;
			activity.handler.sendMessage(m);
		}else{
			AlertPromptManager.getInstance().showAutoDismiss("评论失败，请重试,错误原因:" + httpResponse.getErrorMsg());
			QQ360Log.e("网络连接失败"," 网络连接失败或者账号密码错误 msg: " + httpResponse.getErrorMsg());
		}
	}

}

/*
 * Callback for the comment submission. It always hides the loading prompt first. On success it
 * updates the article's comment count and label, empties the pending images and hides the comment
 * form; on failure it shows and logs the server's error message.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 评论提交回调：成功后评论数加一，清空已上传的图片并收起输入框。
 */
class ArticleReviewParserListener implements JSONParserCompleteListener {

	final ArticleDetailActivity activity;

	ArticleReviewParserListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity hr, Object obj) {
		AlertPromptManager.getInstance().hide();
		if (hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
			AlertPromptManager.getInstance().showAutoDismiss("评论成功");
			// The count is bumped locally, not refetched.
			activity.article.setComcount(activity.article.getComcount() + 1);
			// For example a count of 3 becomes 4 and the label reads 评论(4).
			activity.reviewTips.setText("评论(" + activity.article.getComcount() + ")");
			// Both the image path list and the photo list are emptied so the next comment starts
			// with no images, and the grid is redrawn to match.
			activity.imagePaths.clear();
			activity.photos.clear();
			activity.imageAdapter.notifyDataSetChanged();
			activity.commentLayout.setVisibility(View.GONE);
		} else {
			AlertPromptManager.getInstance().showAutoDismiss("评论失败，请重试,错误原因:" + hr.getErrorMsg());
			QQ360Log.e("评论失败", "msg: " + hr.getErrorMsg());
		}
	}
}

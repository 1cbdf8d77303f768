/*
 * Back action of the comment list: finishes the activity and sets the right-slide exit animation
 * right after finish, so the animation applies to this close.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.library.R;

/**
 * 评论列表返回"详情"：关闭页面并向右滑出。
 */
class CommentsBackClickListener implements View.OnClickListener {

	final CommentsListActivity activity;

	CommentsBackClickListener(CommentsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}

/*
 * Default back action for the title bar: finishes the activity, and overridePendingTransition,
 * called right after finish, makes it leave with the right-slide animation.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.library.R;

/**
 * 标题栏返回按钮的默认处理：关闭页面并向右滑出。
 */
class BaseBackClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BaseBackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}

/*
 * Closes the albums detail screen when its back control is tapped, then sets a slide in from left,
 * slide out to right transition that replaces the default one.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import android.view.View;

/**
 * 返回按钮处理
 */
class AlbumsDetailBackClickListener implements View.OnClickListener{

	final AlbumsDetailActivity activity;
	
	AlbumsDetailBackClickListener(AlbumsDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_right);
	}

}

/*
 * Comment click that records an analytics event, makes the bottom comment bar visible and opens
 * the soft keyboard on commentInput.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.common.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

class ClassAlbumsDetailsCommentClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsCommentClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity,"albums_comment");
		activity.bottomLayout.setVisibility(View.VISIBLE);
		KeyboardUtils.showSoftInput(activity, activity.commentInput);
	}

}

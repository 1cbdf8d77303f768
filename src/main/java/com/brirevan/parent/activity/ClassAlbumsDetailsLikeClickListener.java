/*
 * Like click that records an analytics event, then asks the activity to like the current album as
 * the logged-in user, passing that user's uid as a string.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.data.service.AccountDataService;
import com.umeng.analytics.MobclickAgent;

class ClassAlbumsDetailsLikeClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsLikeClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity,"ablums_like_detail");
		activity.likeAlbum(activity.albums, "" + AccountDataService.getInstance().getLoginUserEntity().getUid());
	}

}

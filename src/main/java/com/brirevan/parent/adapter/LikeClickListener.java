/*
 * Handles a like tap: it logs an analytics event, takes the album from the tapped view's tag, and
 * asks the adapter to like it as the logged-in user.
 */
package com.brirevan.parent.adapter;

import android.view.View;

import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Albums;
import com.umeng.analytics.MobclickAgent;

class LikeClickListener implements View.OnClickListener {
	final AlbumsAdapter adapter;

	LikeClickListener(AlbumsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(adapter.context, "ablums_like");
		// The tapped view must carry its Tb_Albums as its tag, or this cast fails.
		Tb_Albums albums = (Tb_Albums) v.getTag();
		String uid = AccountDataService.getInstance()
				.getLoginUserEntity().getUid() + "";
		adapter.likeAlbum(albums, uid);
	}
}

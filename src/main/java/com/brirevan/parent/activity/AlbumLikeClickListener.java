package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.data.service.AccountDataService;
import com.umeng.analytics.MobclickAgent;

/**
 * Records an analytics event, then passes the album and the current user's id as a String to
 * likeAlbum.
 */
class AlbumLikeClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    AlbumLikeClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "ablums_like_detail");
        this.activity.likeAlbum(this.activity.albums, "" + AccountDataService.getInstance().getLoginUserEntity().getUid());
    }
}

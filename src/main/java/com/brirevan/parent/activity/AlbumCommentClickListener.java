package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.common.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

class AlbumCommentClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    AlbumCommentClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "albums_comment");
        // The bar is shown before the keyboard opens so the edit text can take input.
        this.activity.commentLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(this.activity, this.activity.commentEditText);
    }
}

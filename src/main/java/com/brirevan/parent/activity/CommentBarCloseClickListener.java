package com.brirevan.parent.activity;

import android.view.View;

class CommentBarCloseClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    CommentBarCloseClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so the bar takes no layout space.
        this.activity.commentLayout.setVisibility(8);
    }
}

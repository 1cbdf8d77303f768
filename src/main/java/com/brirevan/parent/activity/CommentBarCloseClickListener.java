/*
 * Click handler that hides the albums detail comment bar; it does not close the soft keyboard that
 * opened with the bar.
 */
package com.brirevan.parent.activity;

import android.view.View;

class CommentBarCloseClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    CommentBarCloseClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // The bar takes no layout space.
        this.activity.commentLayout.setVisibility(View.GONE);
    }
}

/*
 * Click handler whose only action is calling goToChildAlbums on the albums detail activity; the
 * clicked view is ignored.
 */
package com.brirevan.parent.activity;

import android.view.View;

class AlbumReloadClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    AlbumReloadClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.goToChildAlbums();
    }
}

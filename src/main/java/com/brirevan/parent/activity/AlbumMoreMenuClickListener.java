/*
 * Opens the detail screen's "more" popup anchored on the right button. A new PopupMenu is built on
 * every click and stored on the activity. Its privacy item is retitled from the album's isopen
 * flag, and item taps go to an AlbumMoreMenuItemClickListener that reaches the activity through
 * this listener.
 */
package com.brirevan.parent.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.brirevan.parent.R;
import com.umeng.analytics.MobclickAgent;

class AlbumMoreMenuClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    AlbumMoreMenuClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity.getApplicationContext(), "release photo");
        this.activity.moreMenu = new PopupMenu(this.activity, this.activity.rightButton);
        this.activity.moreMenu.inflate(R.menu.albums_detail_menu);
        this.activity.moreMenu.show();
        MenuItem privacyItem = this.activity.moreMenu.getMenu().findItem(R.id.albums_privacy);
        // isopen 0 offers "set private" and any other value offers "set public".
        // AlbumMoreMenuItemClickListener branches on the same flag, so both must agree.
        if (this.activity.albums.getIsopen().intValue() == 0) {
            privacyItem.setTitle("设为私密");
        } else {
            privacyItem.setTitle("设为公开");
        }
        // The item listener gets this object, not the activity, and reads the activity as
        // parent.activity.
        this.activity.moreMenu.setOnMenuItemClickListener(new AlbumMoreMenuItemClickListener(this));
    }
}

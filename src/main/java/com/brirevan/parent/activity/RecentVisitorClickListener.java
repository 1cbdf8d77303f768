package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

class RecentVisitorClickListener implements View.OnClickListener {
    final AlbumsDetailActivity activity;

    RecentVisitorClickListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, RecentlyVisitorActivity.class);
        // RecentlyVisitorActivity lists the visitors of the album's child, read as a String "childid".
        intent.putExtra("childid", this.activity.albums.getChildid() + "");
        this.activity.startActivity(intent);
    }
}

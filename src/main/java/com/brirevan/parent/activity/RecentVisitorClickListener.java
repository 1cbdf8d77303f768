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
        // The id goes in as getId's own type, not as the String the delete broadcast uses.
        intent.putExtra("albumsid", this.activity.albums.getId());
        this.activity.startActivity(intent);
    }
}

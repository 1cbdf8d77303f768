/*
 * Handles the album image pager's popup menu: the share item runs the activity's shared runnable
 * on a new background thread, and the post item opens PostAlbumsActivity for the image currently
 * shown.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.brirevan.parent.R;

class AlbumMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ImagePagersMenuClickListener owner;

    AlbumMenuItemClickListener(ImagePagersMenuClickListener owner) {
        this.owner = owner;
    }

    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            new Thread(this.owner.activity.runnable).start();
        } else if (item.getItemId() == R.id.menu_item_post) {
            Intent localIntent = new Intent(this.owner.activity, PostAlbumsActivity.class);
            // Sends the image at startIndex as the "url" extra, so startIndex must be a valid
            // index into selectedImages.
            localIntent.putExtra("url", this.owner.activity.selectedImages.get(this.owner.activity.startIndex));
            this.owner.activity.startActivity(localIntent);
        }
        return false;
    }
}

package com.brirevan.parent.activity;

import com.brirevan.listener.ShareDialogOnClickedListener;

/**
 * Forwards the class-album share choice and its string to shareToClassAlbums on the detail activity.
 */
class AlbumShareDialogListener implements ShareDialogOnClickedListener {
    final AlbumMenuItemClickListener2 parent;

    AlbumShareDialogListener(AlbumMenuItemClickListener2 albumMenuItemClickListener) {
        this.parent = albumMenuItemClickListener;
    }

    @Override
    public void shareToClassAblums(String elseStr) {
        this.parent.parent.activity.shareToClassAlbums(elseStr);
    }
}

package com.brirevan.parent.activity;

import com.brirevan.listener.ShareDialogOnClickedListener;

/**
 * Forwards the class-album share choice and its string to shareToClassAlbums on the detail activity.
 */
class AlbumShareDialogListener implements ShareDialogOnClickedListener {
    final AlbumMoreMenuItemClickListener parent;

    AlbumShareDialogListener(AlbumMoreMenuItemClickListener albumMenuItemClickListener) {
        this.parent = albumMenuItemClickListener;
    }

    @Override
    public void shareToClassAblums(String elseStr) {
        this.parent.parent.activity.shareToClassAlbums(elseStr);
    }
}

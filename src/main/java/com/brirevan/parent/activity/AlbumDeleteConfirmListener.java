/*
 * Confirmation handler for album deletion: OK reaches the detail activity through the menu item
 * listener and its parent to call deleteAlbum, and cancel does nothing.
 */
package com.brirevan.parent.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

class AlbumDeleteConfirmListener implements DialogButtonOnClickedListener {
    final AlbumMoreMenuItemClickListener parent;

    AlbumDeleteConfirmListener(AlbumMoreMenuItemClickListener albumMenuItemClickListener) {
        this.parent = albumMenuItemClickListener;
    }

    @Override
    public void onOkBtnClick() {
        parent.parent.activity.deleteAlbum();
    }

    @Override
    public void onCancelBtnClick() {
    }
}

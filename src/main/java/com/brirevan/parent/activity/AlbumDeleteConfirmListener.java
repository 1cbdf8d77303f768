package com.brirevan.parent.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * Deletes only on OK. Cancel lets the dialog close without sending anything.
 */
class AlbumDeleteConfirmListener implements DialogButtonOnClickedListener {
    final AlbumMenuItemClickListener2 parent;

    AlbumDeleteConfirmListener(AlbumMenuItemClickListener2 albumMenuItemClickListener) {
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

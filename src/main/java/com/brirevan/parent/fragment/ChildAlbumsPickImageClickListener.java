/*
 * Opens the fragment's image-pick dialog on click only when isSelf is true; otherwise the click
 * does nothing.
 */
package com.brirevan.parent.fragment;

import android.view.View;

class ChildAlbumsPickImageClickListener implements View.OnClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsPickImageClickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onClick(View v) {
        if (childAlbumsFragment.isSelf)
            childAlbumsFragment.showImagePickDialog();
    }

}

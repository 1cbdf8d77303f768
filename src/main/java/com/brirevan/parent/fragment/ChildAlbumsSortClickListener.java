/*
 * Toggles the album list between two modes on click: it flips lastId between -1 and 1, swaps the
 * button label between two texts and reloads page 1.
 */
package com.brirevan.parent.fragment;

import android.view.View;

class ChildAlbumsSortClickListener implements View.OnClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsSortClickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onClick(View v) {

        childAlbumsFragment.lastId = childAlbumsFragment.lastId == -1 ? 1 : -1;

        String buttonText = childAlbumsFragment.addButton.getText().toString();
        // Any label other than 亲亲记 becomes 亲亲记, so the label alternates whatever text the button
        // starts with.
        childAlbumsFragment.addButton.setText(buttonText.equals("亲亲记") ? "综合素养" : "亲亲记");
        childAlbumsFragment.loadAlbums(1);
    }

}

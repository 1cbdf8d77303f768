/*
 * Forwards a tap on the album grid to the fragment's listener, passing the photo list of the album
 * at the tapped position.
 */
package com.brirevan.fragment;

import android.view.View;
import android.widget.AdapterView;

class PhotoFolderItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoFolderFragment photoFolderFragment;

	PhotoFolderItemClickListener(PhotoFolderFragment photoFolderFragment) {
		this.photoFolderFragment = photoFolderFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		photoFolderFragment.listener.onPageLodingClickListener(photoFolderFragment.albums.get(position).getList());
	}
}

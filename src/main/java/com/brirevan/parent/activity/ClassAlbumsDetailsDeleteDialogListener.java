/*
 * Confirmation dialog callbacks for deleting an album: cancel does nothing, and OK reaches the
 * detail activity through the owning click listener and calls deleteAlbum.
 */
package com.brirevan.parent.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

class ClassAlbumsDetailsDeleteDialogListener implements DialogButtonOnClickedListener{

	final ClassAlbumsDetailsDeleteClickListener owner;
	
	ClassAlbumsDetailsDeleteDialogListener(final ClassAlbumsDetailsDeleteClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onCancelBtnClick() {
		
	}

	@Override
	public void onOkBtnClick() {
		owner.activity.deleteAlbum();
	}

}

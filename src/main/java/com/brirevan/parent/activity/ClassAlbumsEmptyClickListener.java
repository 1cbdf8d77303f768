/*
 * Click listener on the album list whose onClick does nothing.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ClassAlbumsEmptyClickListener implements View.OnClickListener{
	
	final ClassAlbumsAcitivity activity;
	
	ClassAlbumsEmptyClickListener(final ClassAlbumsAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public void onClick(View v) {
		
	}

}

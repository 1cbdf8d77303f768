/*
 * Click listener whose onClick takes no action, so clicks on its view do nothing here.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ClassAlbumsDetailsEmptyClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsEmptyClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}

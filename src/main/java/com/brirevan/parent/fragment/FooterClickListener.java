/*
 * Click listener for the album footer view that holds its ChildAlbumsFragment and takes no action
 * in onClick.
 */
package com.brirevan.parent.fragment;

import android.view.View;

class FooterClickListener implements View.OnClickListener{

	final ChildAlbumsFragment fragment;
	
	FooterClickListener(ChildAlbumsFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		
	}

}

/*
 * Click that hides the bottom comment bar with GONE, so the bar also stops taking layout space.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ClassAlbumsDetailsHideCommentListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsHideCommentListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomLayout.setVisibility(View.GONE);
	}

}

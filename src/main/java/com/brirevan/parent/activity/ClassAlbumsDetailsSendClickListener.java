/*
 * Send click that only forwards to the detail activity's btn_sendBtnClicked.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ClassAlbumsDetailsSendClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsSendClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.btn_sendBtnClicked();
	}

}

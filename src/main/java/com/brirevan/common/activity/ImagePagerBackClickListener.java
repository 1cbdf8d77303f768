/*
 * Back handler for the image pager. In save mode it leaves through finishWithSelection; otherwise
 * it calls plain finish.
 */
package com.brirevan.common.activity;

import android.view.View;

class ImagePagerBackClickListener implements View.OnClickListener {
	final ImagePagerActivity activity;

	ImagePagerBackClickListener(ImagePagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.saveMode)
		{
			activity.finishWithSelection();

		}
		else
		{
		activity.finish();
		}
		
	}
}

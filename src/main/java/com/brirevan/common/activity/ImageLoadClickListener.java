/*
 * Click handler that runs the activity's delayedRunnable on a new background thread, starting a
 * fresh thread on every click.
 */
package com.brirevan.common.activity;

import android.view.View;

class ImageLoadClickListener implements View.OnClickListener {
	final ImagePagerActivity activity;

	ImageLoadClickListener(ImagePagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Thread(activity.delayedRunnable).start();
	}
}

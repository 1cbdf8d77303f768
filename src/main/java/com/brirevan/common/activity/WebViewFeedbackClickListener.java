/*
 * Click handler that opens FeedbackActivity from the web view screen, with no extras and the
 * default transition.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.view.View;

class WebViewFeedbackClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	WebViewFeedbackClickListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}
}

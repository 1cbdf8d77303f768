/*
 * Click handler whose only action is calling the web view activity's closeWebView.
 */
package com.brirevan.common.activity;

import android.view.View;

class WebViewReloadClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	WebViewReloadClickListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeWebView();
	}
}

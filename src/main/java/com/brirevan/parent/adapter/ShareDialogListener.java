/*
 * Passes the dialog's share-to-class choice, with its share URL, to the album adapter's
 * shareToClass method.
 */
package com.brirevan.parent.adapter;

import com.brirevan.listener.ShareDialogOnClickedListener;

class ShareDialogListener implements ShareDialogOnClickedListener {
	final ShareClickListener shareClickListener;

	ShareDialogListener(ShareClickListener shareClickListener) {
		this.shareClickListener = shareClickListener;
	}

	@Override
	public void shareToClassAblums(String shareUrl) {
		shareClickListener.adapter.shareToClass(shareUrl);
	}
}

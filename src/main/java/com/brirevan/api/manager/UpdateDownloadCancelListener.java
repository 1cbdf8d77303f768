/*
 * Sets the UpdateManager's cancel flag when its download dialog is cancelled.
 */
package com.brirevan.api.manager;

import android.content.DialogInterface;

/**
 * 取消下载对话框时停止下载
 */
final class UpdateDownloadCancelListener implements DialogInterface.OnCancelListener {

	final UpdateManager manager;

	UpdateDownloadCancelListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		manager.downloadCancelled = true;
	}
}

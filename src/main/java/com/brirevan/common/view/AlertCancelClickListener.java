/*
 * Negative-button handler for AlertPromptManager's dialogs. It dismisses the dialog first, then
 * calls onCancelBtnClick if a listener was given, so a null listener just closes the dialog.
 */
package com.brirevan.common.view;

import android.content.DialogInterface;

import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * 对话框“取消”按钮
 */
final class AlertCancelClickListener implements DialogInterface.OnClickListener {
	final DialogButtonOnClickedListener listener;

	AlertCancelClickListener(DialogButtonOnClickedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (listener != null) {
			listener.onCancelBtnClick();
		}
	}
}

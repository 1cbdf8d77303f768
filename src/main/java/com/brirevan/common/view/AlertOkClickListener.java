/*
 * Positive-button handler for AlertPromptManager's dialogs. It dismisses the dialog, then calls
 * onOkBtnClick when a listener is present; with null it only closes.
 */
package com.brirevan.common.view;

import android.content.DialogInterface;

import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * 对话框“确定”按钮
 */
final class AlertOkClickListener implements DialogInterface.OnClickListener {
	final DialogButtonOnClickedListener listener;

	AlertOkClickListener(DialogButtonOnClickedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (listener != null) {
			listener.onOkBtnClick();
		}
	}
}

/*
 * Carries a manager, context and message so showLoadingWithMessage can be called later from a
 * posted Runnable.
 */
package com.brirevan.common.view;

import android.content.Context;

/**
 * 在UI线程显示加载中对话框
 */
final class ShowLoadingRunnable implements Runnable {
	final AlertPromptManager manager;
	final Context context;
	final String message;

	ShowLoadingRunnable(AlertPromptManager manager, Context context, String message) {
		this.manager = manager;
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		manager.showLoadingWithMessage(context, message);
	}
}

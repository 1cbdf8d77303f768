/*
 * Wraps one manager.hide() call as a Runnable so it can be posted to the UI thread.
 */
package com.brirevan.common.view;

/**
 * 在UI线程关掉加载中对话框
 */
final class HideLoadingRunnable implements Runnable {
	final AlertPromptManager manager;

	HideLoadingRunnable(AlertPromptManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.hide();
	}
}

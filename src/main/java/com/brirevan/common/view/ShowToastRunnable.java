/*
 * Carries a manager and text and calls showAutoDismiss with them when run.
 */
package com.brirevan.common.view;

/**
 * 在UI线程显示提示
 */
final class ShowToastRunnable implements Runnable {
	final AlertPromptManager manager;
	final String text;

	ShowToastRunnable(AlertPromptManager manager, String text) {
		this.manager = manager;
		this.text = text;
	}

	@Override
	public void run() {
		manager.showAutoDismiss(text);
	}
}

/*
 * Runnable that detaches one message bar view from its parent; AppMsgUtils posts it with a delay
 * to end that bar's display.
 */
package com.brirevan.common.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 消息条到时移除
 */
final class AppMsgRemoveRunnable implements Runnable {
	final ViewGroup parent;
	final View view;

	AppMsgRemoveRunnable(ViewGroup parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void run() {
		parent.removeView(view);
	}
}

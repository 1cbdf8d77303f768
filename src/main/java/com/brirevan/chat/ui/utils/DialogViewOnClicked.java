/*
 * No-argument callback that fires when a dialog view is clicked.
 */
package com.brirevan.chat.ui.utils;

public interface DialogViewOnClicked {
	void viewOnClicked();
}

/*
 * Callback that reports the index of the dialog item that was clicked.
 */
package com.brirevan.chat.ui.utils;

public interface DialogItemOnClicked {
	void itemOnClicked(int index);
}

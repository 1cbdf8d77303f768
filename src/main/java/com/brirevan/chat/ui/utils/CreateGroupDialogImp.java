/*
 * Single-method callback that hands a group name string to its implementer.
 */
package com.brirevan.chat.ui.utils;

public interface CreateGroupDialogImp {
	void getGroupName(String groupName);
}

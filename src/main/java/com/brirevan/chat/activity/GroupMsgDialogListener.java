/*
 * Dialog choice handler for the group message setting. Item 0 selects "1" and any other item
 * selects "0"; the value is stored on the screen and sent to the server.
 */
package com.brirevan.chat.activity;

import android.content.DialogInterface;

class GroupMsgDialogListener implements DialogInterface.OnClickListener {
    final GroupDetalisActivity activity;

    GroupMsgDialogListener(GroupDetalisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.groupMsgSetting = "1";
            // Both branches set the field and send the value; they differ only in order.
            activity.sendGroupMsgSetting("1");
        } else {
            activity.sendGroupMsgSetting("0");
            activity.groupMsgSetting = "0";
        }

    }
}

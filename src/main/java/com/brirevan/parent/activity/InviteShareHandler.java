/*
 * Opens the share dialog with the invite text from msg.obj and the phone number currently typed on
 * the invite screen; every message code is handled the same way.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.utils.ShareManagerDialog;

class InviteShareHandler extends Handler {
    final InviteActivity activity;

    InviteShareHandler(InviteActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String inviteMsg = (String) msg.obj;
        ShareManagerDialog.inviteParentDialog(this.activity, this.activity.phoneEditText.getText().toString(), inviteMsg);
    }
}

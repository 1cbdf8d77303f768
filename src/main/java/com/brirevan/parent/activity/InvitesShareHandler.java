/*
 * Opens the share dialog for InvitesActivity with the text from msg.obj and the phone field's
 * current contents; every message is treated this way, whatever its code.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.utils.ShareManagerDialog;

class InvitesShareHandler extends Handler {
    final InvitesActivity activity;

    InvitesShareHandler(InvitesActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String demo = (String) msg.obj;
        ShareManagerDialog.inviteParentDialog(this.activity, this.activity.phoneEditText.getText().toString(), demo);
    }
}

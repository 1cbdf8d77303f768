/*
 * Closes the chat screen held by a room-destroy receiver when the user confirms its alert.
 * Cancelling does nothing.
 */
package com.brirevan.chat.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

class AlertDismissListener implements DialogButtonOnClickedListener {
    final RoomDestroyReceiver receiver;

    AlertDismissListener(RoomDestroyReceiver rec) {
        this.receiver = rec;
    }

    @Override
    public void onOkBtnClick() {
        receiver.activity.finish();
    }

    @Override
    public void onCancelBtnClick() {  }
}

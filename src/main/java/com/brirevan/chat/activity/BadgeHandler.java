/*
 * Handles messages on the chat window's thread; message 1 updates the stored badge count for the
 * login user and peer, then broadcasts a badge-view refresh.
 */
package com.brirevan.chat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

class BadgeHandler extends Handler {

    final ChatWindowActivity chatWindow;

    BadgeHandler(ChatWindowActivity chatWindow2) {
        super();
        chatWindow = chatWindow2;
    }

    @Override
    public void handleMessage(Message msg) {

        // The database update runs before the broadcast, so receivers that reload the badge view
        // read the new count; message 2 and all other codes do nothing.
        if (msg.what == 1) {
            DBManager.getInstance(chatWindow).updateBadgeCount(
                    chatWindow.loginUid, chatWindow.peerUser);
            Intent updateview = new Intent(
                    Constant.Broadcast.NOTIFY_UPDATE_BADGE_VIEW);
            chatWindow.sendBroadcast(updateview);
        } else if (msg.what == 2) {


        }

    };
}

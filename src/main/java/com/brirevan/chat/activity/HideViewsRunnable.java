/*
 * Replaces the loading layout with the recording layout, but only while the too-short tip is not
 * showing; otherwise it leaves both layouts as they are.
 */
package com.brirevan.chat.activity;

import android.view.View;

class HideViewsRunnable implements Runnable {

    final ChatWindowActivity chatWindow;

    HideViewsRunnable(ChatWindowActivity chatWindow2) {
        chatWindow = chatWindow2;
    }

    @Override
    public void run() {
        if (!chatWindow.tooShortShown) {
            chatWindow.loadingLayout.setVisibility(View.GONE);
            chatWindow.recordingLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Hides the too-short warning and the record popup, then clears tooShortShown so HideViewsRunnable
 * can swap the loading layout out again.
 */
package com.brirevan.chat.activity;

import android.view.View;

class HideTipRunnable implements Runnable {

    final ChatWindowActivity chatWindow;

    HideTipRunnable(ChatWindowActivity chatWindow2) {
        chatWindow = chatWindow2;
    }

    @Override
    public void run() {
        chatWindow.tooShortLayout.setVisibility(View.GONE);
        chatWindow.recordPopup.setVisibility(View.GONE);
        chatWindow.tooShortShown = false;
    }
}

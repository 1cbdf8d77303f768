/*
 * Touch listener that does nothing and returns false, so the touch is not consumed and the view's
 * normal handling proceeds.
 */
package com.brirevan.chat.activity;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final ChatWindowActivity activity;

    NoOpTouchListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

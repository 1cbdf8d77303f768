/*
 * Touch listener that hides the keyboard, emoji panel and menu panel on any touch. It returns
 * false so the event still reaches the view.
 */
package com.brirevan.chat.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final ChatWindowActivity activity;

    TouchHideListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        activity.faceChooseLayout.setVisibility(View.GONE);
        activity.menuLayout.setVisibility(View.GONE);
        return false;
    }
}

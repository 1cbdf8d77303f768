/*
 * Focus listener for the chat input that closes an open emoji panel, restores the face button
 * icon, and hides the menu panel whenever the view gains focus.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class EmojiFocusListener implements View.OnFocusChangeListener {
    final ChatWindowActivity activity;

    EmojiFocusListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (activity.faceChooseLayout.getVisibility() == View.VISIBLE) {
            activity.faceChooseLayout.setVisibility(View.GONE);
            activity.faceButton.setImageResource(R.drawable.face_bto_selector);
        }
        // Losing focus still closes the emoji panel but leaves the menu as it was.
        if (hasFocus) {
            activity.menuLayout.setVisibility(View.GONE);
        }
    }
}

/*
 * Text watcher on the chat input that swaps the send and audio buttons. Any text shows send and
 * hides audio, and an empty field shows audio and hides send.
 */
package com.brirevan.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
    final ChatWindowActivity activity;

    InputTextWatcher(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the input view rather than from the Editable argument. Only an
        // empty length counts as empty, so whitespace still shows send.
        String inputString = activity.inputEdit.getText().toString();
        if (inputString.length() != 0) {
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.audioButton.setVisibility(View.GONE);
        } else {
            activity.audioButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
    }
}

/*
 * Runs UpdateLoginPhoneActivity.submitPhoneUpdate on a click. Unlike the debounced listeners here,
 * every click calls it, including quick repeats.
 */
package com.brirevan.parent.activity;

import android.view.View;

class UpdateLoginPhoneSecondClickListener implements View.OnClickListener {
    final UpdateLoginPhoneActivity activity;

    UpdateLoginPhoneSecondClickListener(UpdateLoginPhoneActivity paramUpdateLoginPhoneActivity) {
        this.activity = paramUpdateLoginPhoneActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.submitPhoneUpdate();
    }
}

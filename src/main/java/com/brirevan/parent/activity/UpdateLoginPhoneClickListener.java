/*
 * Runs UpdateLoginPhoneActivity.checkPhone on any click of the view it is set on, ignoring which
 * view was clicked.
 */
package com.brirevan.parent.activity;

import android.view.View;

class UpdateLoginPhoneClickListener implements View.OnClickListener {
    final UpdateLoginPhoneActivity activity;

    UpdateLoginPhoneClickListener(UpdateLoginPhoneActivity paramUpdateLoginPhoneActivity) {
        this.activity = paramUpdateLoginPhoneActivity;
    }

    @Override
    public void onClick(View paramView) {
        activity.checkPhone();
    }
}

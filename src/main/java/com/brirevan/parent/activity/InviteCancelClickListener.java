/*
 * Cancel button listener that leaves the invite screen by calling the activity's exitToMain, with
 * no other action.
 */
package com.brirevan.parent.activity;

import android.view.View;

class InviteCancelClickListener implements View.OnClickListener {
    final InviteActivity activity;

    InviteCancelClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        this.activity.exitToMain();
    }
}

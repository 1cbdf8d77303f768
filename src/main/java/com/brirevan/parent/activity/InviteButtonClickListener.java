/*
 * Forwards a tap on the invite button to the activity's invitedBtnClicked method, with no checks
 * of its own.
 */
package com.brirevan.parent.activity;

import android.view.View;

class InviteButtonClickListener implements View.OnClickListener {
    final InviteActivity activity;

    InviteButtonClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        this.activity.invitedBtnClicked();
    }
}

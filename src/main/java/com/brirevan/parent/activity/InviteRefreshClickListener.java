/*
 * Refresh button listener that, like the cancel listener, only calls the invite activity's
 * exitToMain.
 */
package com.brirevan.parent.activity;

import android.view.View;

class InviteRefreshClickListener implements View.OnClickListener {
    final InviteActivity activity;

    InviteRefreshClickListener(InviteActivity paramInviteActivity) {
        this.activity = paramInviteActivity;
    }

    public void onClick(View paramView) {
        this.activity.exitToMain();
    }
}

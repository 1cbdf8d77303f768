/*
 * Runs after a successful login. It opens InviteActivity and finishes the register activity, so
 * pressing back from the invite screen does not return to the register form.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

class StartInviteRunnable implements Runnable {
    final LoginResultListener listener;

    StartInviteRunnable(LoginResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent2 = new Intent(listener.activity, InviteActivity.class);
        listener.activity.startActivity(intent2);
        listener.activity.finish();
    }
}

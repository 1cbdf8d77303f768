/*
 * Starts LoginActivity from the activity held by a LoginResultListener, then finishes that
 * activity so going back does not return to it.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

class LoginRedirectRunnable implements Runnable {
    final LoginResultListener holder;

    LoginRedirectRunnable(LoginResultListener parentHolder) {
        holder = parentHolder;
    }

    @Override
    public void run() {
        Intent intent = new Intent(holder.activity, LoginActivity.class);
        holder.activity.startActivity(intent);
        holder.activity.finish();
    }
}

/*
 * Debouncing click listener for the login button: the Butter Knife base class drops rapid repeat
 * taps, and doClick calls the activity's loginBtnClicked.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity$$ViewInjector paramLoginActivity, LoginActivity paramLoginActivity1) {
        this.injector = paramLoginActivity;
        this.activity = paramLoginActivity1;
    }

    public void doClick(View paramView) {
        this.activity.loginBtnClicked();
    }
}

/*
 * Debouncing click listener for the register button on the login screen: doClick passes the tap to
 * the activity's registerBtnClicked, and the base class drops rapid repeat taps.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    RegisterButtonClickListener(LoginActivity$$ViewInjector paramLoginActivity, LoginActivity paramLoginActivity1) {
        this.injector = paramLoginActivity;
        this.activity = paramLoginActivity1;
    }

    public void doClick(View paramView) {
        this.activity.registerBtnClicked();
    }
}

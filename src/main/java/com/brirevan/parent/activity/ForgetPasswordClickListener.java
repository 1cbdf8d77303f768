/*
 * Butter Knife debouncing click listener: the base class collapses rapid repeated taps, and
 * doClick forwards the tap to the login activity's forget-password handler.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewInjector injector;
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity$$ViewInjector paramLoginActivity, LoginActivity paramLoginActivity1) {
        this.injector = paramLoginActivity;
        this.activity = paramLoginActivity1;
    }

    public void doClick(View paramView) {
        this.activity.forgetPasswordBtnClicked();
    }
}

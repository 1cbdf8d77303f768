/*
 * Passes the register button tap to activity.registerBtnClicked. The ButterKnife debouncing base
 * class ensures that a quick double tap calls doClick only once.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
    final RegisterActivity$$ViewInjector injector;
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity$$ViewInjector injector, RegisterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.registerBtnClicked();
    }
}

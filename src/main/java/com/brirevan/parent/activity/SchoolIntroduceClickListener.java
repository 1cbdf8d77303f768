/*
 * Sends a click on the introduction image to SchoolActivity.introduceImageViewOnClicked. The base
 * class debounces rapid repeat clicks before calling doClick, and the injector is stored only.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolIntroduceClickListener extends DebouncingOnClickListener {
    final SchoolActivity$$ViewInjector viewInjector;
    final SchoolActivity activity;

    SchoolIntroduceClickListener(SchoolActivity$$ViewInjector paramViewInjector, SchoolActivity paramSchoolActivity) {
        this.viewInjector = paramViewInjector;
        this.activity = paramSchoolActivity;
    }

    @Override
    public void doClick(View paramView) {
        this.activity.introduceImageViewOnClicked();
    }
}

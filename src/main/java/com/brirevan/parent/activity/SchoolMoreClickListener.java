/*
 * Forwards a click on the more button to SchoolActivity.moreBtnTextViewOnClicked.
 * DebouncingOnClickListener drops rapid repeats before doClick runs, and the injector field is not
 * used.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolMoreClickListener extends DebouncingOnClickListener {
    final SchoolActivity$$ViewInjector viewInjector;
    final SchoolActivity activity;

    SchoolMoreClickListener(SchoolActivity$$ViewInjector paramViewInjector, SchoolActivity paramSchoolActivity) {
        this.viewInjector = paramViewInjector;
        this.activity = paramSchoolActivity;
    }

    @Override
    public void doClick(View paramView) {
        this.activity.moreBtnTextViewOnClicked();
    }
}

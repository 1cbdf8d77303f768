/*
 * Sends a click on the teacher image to SchoolActivity.teacherImageViewOnClicked. The debouncing
 * base class filters rapid repeat clicks, and the view injector is only kept.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SchoolTeacherClickListener extends DebouncingOnClickListener {
    final SchoolActivity$$ViewInjector viewInjector;
    final SchoolActivity activity;

    SchoolTeacherClickListener(SchoolActivity$$ViewInjector paramViewInjector, SchoolActivity paramSchoolActivity) {
        this.viewInjector = paramViewInjector;
        this.activity = paramSchoolActivity;
    }

    @Override
    public void doClick(View paramView) {
        this.activity.teacherImageViewOnClicked();
    }
}

/*
 * Forwards a click on the search button to SeekSchoolActivity.searchBtnClicked.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick, so a quick double tap starts
 * one search.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeekSchoolSearchClickListener extends DebouncingOnClickListener {
    final SeekSchoolActivity$$ViewInjector viewInjector;
    final SeekSchoolActivity activity;

    SeekSchoolSearchClickListener(SeekSchoolActivity$$ViewInjector paramViewInjector, SeekSchoolActivity paramSeekSchoolActivity) {
        this.viewInjector = paramViewInjector;
        this.activity = paramSeekSchoolActivity;
    }

    @Override
    public void doClick(View paramView) {
        this.activity.searchBtnClicked();
    }
}

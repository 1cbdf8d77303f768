/*
 * Passes only the position of a clicked row in the class list to
 * SchoolClassListActivity.onItemClick. The clicked view, the row id, the adapter view and the
 * stored view injector are all ignored.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;

class SchoolClassListItemClickListener implements AdapterView.OnItemClickListener {
    final SchoolClassListActivity$$ViewInjector viewInjector;
    final SchoolClassListActivity activity;

    SchoolClassListItemClickListener(SchoolClassListActivity$$ViewInjector paramViewInjector, SchoolClassListActivity paramSchoolClassListActivity) {
        this.viewInjector = paramViewInjector;
        this.activity = paramSchoolClassListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long id) {
        this.activity.onItemClick(position);
    }
}

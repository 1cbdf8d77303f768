/*
 * Closes SchoolClassListActivity when the view is clicked. The custom transition is set right
 * after finish so that it applies to this close.
 */
package com.brirevan.parent.activity;

import android.view.View;

class SchoolClassListBackClickListener implements View.OnClickListener {
    final SchoolClassListActivity activity;

    SchoolClassListBackClickListener(SchoolClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        activity.finish();
        activity.overridePendingTransition(2130968595, 2130968596);
    }
}

/*
 * Opens SchoolActivity for the tapped school in SeekSchoolActivity's result list, passing the
 * school under the "school" extra and applying a custom transition.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.entity.Tb_School;

class SeekSchoolItemClickListener implements AdapterView.OnItemClickListener {
    final SeekSchoolActivity activity;

    SeekSchoolItemClickListener(SeekSchoolActivity paramSeekSchoolActivity) {
        this.activity = paramSeekSchoolActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long id) {
        // The position is used directly as an index into schools, so that list must hold the rows
        // in the order they are shown.
        Tb_School localTb_School = activity.schools.get(position);
        Intent localIntent = new Intent(activity, SchoolActivity.class);
        localIntent.putExtra("school", localTb_School);
        activity.startActivity(localIntent);
        activity.overridePendingTransition(2130968593, 2130968594);
    }
}

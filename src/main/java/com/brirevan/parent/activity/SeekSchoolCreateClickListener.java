/*
 * Opens CreateSchoolActivity from SeekSchoolActivity on a click, with no extras and no custom
 * transition, and does not finish SeekSchoolActivity.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.activity.CreateSchoolActivity;

class SeekSchoolCreateClickListener implements View.OnClickListener {
    final SeekSchoolActivity activity;

    SeekSchoolCreateClickListener(SeekSchoolActivity paramSeekSchoolActivity) {
        this.activity = paramSeekSchoolActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, CreateSchoolActivity.class);
        this.activity.startActivity(localIntent);
    }
}

/*
 * Opens SchoolActivity for the current child's school, passing the school id as the string extra
 * "schoolid"; nothing opens when the id is null or -1.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.data.service.AccountDataService;

class MainChildSchoolListener implements View.OnClickListener {
    final MainActivity activity;

    MainChildSchoolListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, SchoolActivity.class);
        Long localLong = AccountDataService.getInstance().getChildSchooolid_current();
        // Concatenation turns a null id into "null", but an intent built that way is never
        // started.
        localIntent.putExtra("schoolid", localLong + "");
        if ((localLong == null) || (localLong.intValue() == -1)) {
            return;
        }
        this.activity.startActivity(localIntent);
    }
}

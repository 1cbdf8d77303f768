/*
 * Opens ChildListActivity from the main screen and replaces the default transition with the
 * horizontal roll-in and roll-out animations.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.parent.R;

class MainChildListClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainChildListClickListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, ChildListActivity.class);
        this.activity.startActivity(localIntent);
        // overridePendingTransition must come right after startActivity for it to affect that
        // transition.
        this.activity.overridePendingTransition(R.anim.roll_horizontal_in, R.anim.roll_horizontal_out);
    }
}

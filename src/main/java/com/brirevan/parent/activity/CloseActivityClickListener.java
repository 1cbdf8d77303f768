/*
 * Closes QQInShowActivity with a slide animation. overridePendingTransition is called right after
 * finish so that the slide replaces the default exit animation.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.parent.R;

class CloseActivityClickListener implements View.OnClickListener {
    final QQInShowActivity activity;

    CloseActivityClickListener(QQInShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

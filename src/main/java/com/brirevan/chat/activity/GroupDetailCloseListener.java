/*
 * Click handler that closes the group details screen with the slide-right animation, set right
 * after finish so it applies to that exit.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class GroupDetailCloseListener implements View.OnClickListener {
    final GroupDetalisActivity activity;

    GroupDetailCloseListener(GroupDetalisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

/*
 * Click handler that closes the chat screen and plays the slide-right animation, which is set
 * right after finish so it applies to this exit.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class FinishClickListener implements View.OnClickListener {
    final ChatWindowActivity activity;

    FinishClickListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

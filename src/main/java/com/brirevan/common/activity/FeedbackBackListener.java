/*
 * Back button of the feedback screen; it finishes the activity, and nothing typed is kept.
 */
package com.brirevan.common.activity;

import android.view.View;

/**
 * 返回按钮
 *
 */
class FeedbackBackListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

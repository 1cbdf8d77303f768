/*
 * Click handler for the back button of the school creation screen; it finishes that activity at
 * once, with no confirmation.
 */
package com.brirevan.common.activity;

import android.view.View;

/**
 * 返回按钮点击
 */
class CreateSchoolBackListener implements View.OnClickListener {

    final CreateSchoolActivity activity;

    CreateSchoolBackListener(CreateSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

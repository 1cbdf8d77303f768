/*
 * Calls SchoolActivity.showSchoolInfo for every message it receives, whatever its what value.
 * SchoolDetailResponseListener sends it one after storing the school.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

class SchoolActivityHandler extends Handler {
    final SchoolActivity activity;

    SchoolActivityHandler(SchoolActivity paramSchoolActivity) {
        this.activity = paramSchoolActivity;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        this.activity.showSchoolInfo();
    }
}

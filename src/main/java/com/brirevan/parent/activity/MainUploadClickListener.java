/*
 * Opens the shared UploadActivity from the main screen with a plain explicit intent, with no
 * extras and the default transition.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.activity.UploadActivity;

class MainUploadClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainUploadClickListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, UploadActivity.class);
        this.activity.startActivity(localIntent);
    }
}

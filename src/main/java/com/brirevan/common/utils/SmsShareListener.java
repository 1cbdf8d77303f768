/*
 * Click handler for a share dialog that sends the stored title and content through
 * ShareSDKUtils.sendBySMS from the given Activity, then dismisses the dialog.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * 功能描述: 短信分享
 */
final class SmsShareListener implements View.OnClickListener {
    final Activity activity;
    final String title;
    final String content;
    final AlertDialog dialog;

    SmsShareListener(Activity activity, String title, String content, AlertDialog dialog) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs before dismiss, so the dialog stays open if sending throws.
        ShareSDKUtils.sendBySMS(activity, title, content);
        dialog.dismiss();
    }
}

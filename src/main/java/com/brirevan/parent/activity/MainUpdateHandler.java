/*
 * Runs on the thread that created it and applies download updates from the response handler to the
 * main activity's progress dialog. -1 dismisses it and shows an error alert, 1 copies
 * downloadProgress into the bar and label, and 2 dismisses it and installs the apk. Other codes
 * are ignored.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.utils.AppMsgUtils;
import com.brirevan.common.utils.QQ360Log;

class MainUpdateHandler extends Handler {
    final MainActivity activity;

    MainUpdateHandler(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            default:
                return;
            case -1:
                this.activity.progressDialog.dismiss();
                AppMsgUtils.showAlert(activity, "下载异常，请稍后再试~");
                return;
            case 1:
                QQ360Log.e("", "--------" + activity.downloadProgress);
                this.activity.progressBar.setProgress(activity.downloadProgress);
                // The label shows the same whole-number percentage, so 50 becomes "50%".
                activity.progressText.setText(activity.downloadProgress + "%");
                return;
            case 2:

                if (this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                if (this.activity.versionInfo.getUpdateType().intValue() == 1) {
                }

                this.activity.installApk();
                return;
        }
    }
}

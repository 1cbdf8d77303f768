/*
 * OK button of the download prompt: it creates the apk folder under external storage, sets the
 * shared static MainActivity.apkPath to the apk file in that folder, then opens the download
 * dialog. Cancel does nothing.
 */
package com.brirevan.parent.activity;

import android.os.Environment;

import com.brirevan.chat.utils.FileExploer;
import com.brirevan.listener.DialogButtonOnClickedListener;

class MainDownloadDialogListener implements DialogButtonOnClickedListener {
    final MainActivity activity;

    MainDownloadDialogListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onCancelBtnClick() {
    }

    public void onOkBtnClick() {
        FileExploer.createPath(Environment.getExternalStorageDirectory().getPath() + "/QQ360/apk/");
        MainActivity.apkPath = Environment.getExternalStorageDirectory().getPath() + "/QQ360/apk/QQ360.apk";
        this.activity.showDownloadDialog();
    }
}

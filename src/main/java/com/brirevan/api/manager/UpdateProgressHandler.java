/*
 * Applies ApkDownloadTask's messages to the manager's UI. Message 1 moves the progress bar to
 * manager.progress, 2 closes the dialog and installs the package, -1 closes the dialog and shows
 * an alert, and other codes are ignored.
 */
package com.brirevan.api.manager;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.utils.AppMsgUtils;

class UpdateProgressHandler extends Handler {
    final UpdateManager manager;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so messages are
     * handled there.
     */
    UpdateProgressHandler(UpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                manager.progressBar.setProgress(manager.progress);
                break;
            case 2:
                if (manager.downloadDialog != null) {
                    manager.downloadDialog.dismiss();
                }
                // For update type 1 the activity is finished before installApk is called.
                if(manager.updateInfo.getUpdateType()==1) {
                    manager.activity.finish();
                }
                // 安装文件
                manager.installApk();
                break;
            case -1:
                manager.downloadDialog.dismiss();
                AppMsgUtils.showAlert(manager.activity, "下载异常，请稍后再试~");
                break;
            default:
                break;
        }
    }
}

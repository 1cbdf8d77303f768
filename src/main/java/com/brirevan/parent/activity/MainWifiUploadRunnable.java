/*
 * Restarts the pending image upload task through UploadImageManager, but only when the current
 * network type is Wi-Fi; on any other network it returns without doing anything.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.utils.SystemUtility;
import com.brirevan.data.service.UploadImageManager;

class MainWifiUploadRunnable implements Runnable {
    final MainActivity activity;

    MainWifiUploadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (SystemUtility.getNetworkType() == SystemUtility.NetWorkType.wifi) {
            UploadImageManager.shartInstance().restartUploadTask();
        }
    }
}

/*
 * Background job that compresses the activity's source image into its cache path, then sends
 * message 1 to the activity's handler so the main thread can show the result.
 */
package com.brirevan.chat.activity;

import com.brirevan.common.utils.CompressImgerUtils;

class CompressImageRunnable implements Runnable {

    final PhotoExcessiveActivity activity;

    CompressImageRunnable(PhotoExcessiveActivity photoExcessiveActivity) {
        activity = photoExcessiveActivity;
    }

    @Override
    public void run() {
        CompressImgerUtils.compressImageBySizeAndSaveToFile(
                activity.filePath, activity.cachePath);
        activity.handler.sendEmptyMessage(1);
    };
}

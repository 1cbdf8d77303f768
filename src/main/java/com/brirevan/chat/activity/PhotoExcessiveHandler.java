/*
 * Main-thread receiver for the compression result: message 1 shows the compressed file at
 * cachePath, with the scale type picked from that image.
 */
package com.brirevan.chat.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.brirevan.common.utils.BitmapUtils;

class PhotoExcessiveHandler extends Handler {

    final PhotoExcessiveActivity activity;

    PhotoExcessiveHandler(PhotoExcessiveActivity photoExcessiveActivity) {
        super();
        activity = photoExcessiveActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {

            activity.zoomImageView.setScaleType(BitmapUtils.imageViewScaleType(
                    activity, activity.cachePath));
            activity.zoomImageView.setXDImageURI(Uri
                    .parse("file://" + activity.cachePath));

        }

        // The dialog is dismissed for every message code, so any message ends the wait even if no
        // image is shown.
        activity.loadingDialog.dismiss();

    };
}

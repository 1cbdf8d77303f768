/*
 * Main-thread handler for the image viewer: message 1 saves the viewer's current bitmap to the
 * gallery, and other codes do nothing before the message is passed on to the base Handler.
 */
package com.brirevan.common.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.view.AlertPromptManager;

class ImagePagerHandler extends Handler {

    final ImagePagerActivity activity;

    ImagePagerHandler(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // Message 1 shows the prompt first, then writes currentBitmap on this handler's
            // thread, when it is set.
            if (activity.currentBitmap == null) {
                // With no bitmap there is nothing to save, so no prompt is shown either.
                break;
            }
            AlertPromptManager.getInstance()
                    .showAutoDismiss("相片已保存到'QinQin360'目录");
            ImagePagerActivity.saveImageToGallery(activity,
                    activity.currentBitmap);
            break;
        default:
            break;
        }
        super.handleMessage(msg);
    }
}

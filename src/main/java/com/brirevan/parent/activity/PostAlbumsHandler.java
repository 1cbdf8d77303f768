/*
 * Runs UI work for PostAlbumsActivity when background steps finish. Message 1 comes from
 * DecodePhotoRunnable and saves pendingBitmap to the gallery, unless decoding produced nothing.
 * Message 2 comes from TagListParseListener and builds the sub-tag buttons from secondTags.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

class PostAlbumsHandler extends Handler {
    final PostAlbumsActivity activity;

    PostAlbumsHandler(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.pendingBitmap == null) {
                    break;
                }
                activity.saveBitmapToGallery(activity, activity.pendingBitmap);
                break;
            case 2:
                activity.addTagButtons();
                break;
        }
        // Every message, handled or not, is then passed to the base Handler.
        super.handleMessage(msg);
    }
}

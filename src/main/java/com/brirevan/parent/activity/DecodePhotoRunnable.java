/*
 * Loads the image at activity.url into activity.pendingBitmap and then sends message 1 to
 * activity.handler. PostAlbumsHandler handles that message by saving the bitmap to the gallery.
 * The stream is closed in the finally block.
 */
package com.brirevan.parent.activity;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import com.brirevan.common.utils.QQ360Log;

class DecodePhotoRunnable implements Runnable {
    final PostAlbumsActivity activity;

    DecodePhotoRunnable(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputStream in = null;
        try {
            QQ360Log.e("", "穿过来的路径：" + activity.url);
            in = activity.getImageStream(activity.url);
            // If opening or decoding fails, the exception is only printed. pendingBitmap may then
            // be null, which case 1 of PostAlbumsHandler checks for.
            activity.pendingBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Sent after the try block, so the handler hears back even when decoding fails.
        activity.handler.sendEmptyMessage(1);
    }
}

/*
 * Decodes the currently selected pager image into a bitmap on a background thread, stores it on
 * the activity, and then signals the activity's handler with message 1.
 */
package com.brirevan.parent.activity;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

class ImageDecodeRunnable implements Runnable {
    final ImagePagersActivity activity;

    ImageDecodeRunnable(ImagePagersActivity paramImagePagersActivity) {
        this.activity = paramImagePagersActivity;
    }

    public void run() {
        String str = this.activity.selectedImages.get(this.activity.startIndex);
        InputStream in = null;
        try {
            in = this.activity.getImageStream(str);
            this.activity.bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception localException) {
            localException.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Sent even when loading or decoding fails, so the handler may find a null bitmap or the
        // one left from an earlier run.
        this.activity.handler.sendEmptyMessage(1);
    }
}

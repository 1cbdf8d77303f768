package com.brirevan.parent.activity;

import android.graphics.BitmapFactory;

class ImageDecodeRunnable implements Runnable {
    final ImagePagersActivity activity;

    ImageDecodeRunnable(ImagePagersActivity paramImagePagersActivity) {
        this.activity = paramImagePagersActivity;
    }

    public void run() {
        String str = (String) this.activity.selectedImages.get(this.activity.startIndex);
        try {
            this.activity.bitmap = BitmapFactory.decodeStream(this.activity.getImageStream(str));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        this.activity.handler.sendEmptyMessage(1);
    }
}

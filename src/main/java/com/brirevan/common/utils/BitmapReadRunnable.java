/*
 * Downloads an image from a URL string, decodes it into a Bitmap and hands the result to a
 * ReadCompleteListener. On success the listener gets the decoded bitmap. On any exception the
 * listener gets null, and the error is reported to Umeng analytics. run blocks on network I/O, so
 * it has to run off the Android main thread.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brirevan.common.GlobalContext;
import com.brirevan.listener.ReadCompleteListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 功能描述: 图片读取线程
 */
final class BitmapReadRunnable implements Runnable {
    final String url;
    final ReadCompleteListener listener;

    BitmapReadRunnable(String url, ReadCompleteListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void run() {
        Bitmap bitmap = null;
        //访问资源的http地址
        try {
            URL imgUrl = new URL(url);

            InputStream in = imgUrl.openStream();
            try {
                // decodeStream returns null for data it cannot decode, so the listener can also
                // receive null without any exception.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            listener.readCompleteListener(bitmap);
        } catch (Exception e) {
            MobclickAgent.reportError(GlobalContext.getInstance(), e);
            listener.readCompleteListener(null);
            e.printStackTrace();
        }
    }
}

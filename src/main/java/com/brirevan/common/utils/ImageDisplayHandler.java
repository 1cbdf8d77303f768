package com.brirevan.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 功能描述: 异步加载头像
 */
final class ImageDisplayHandler extends Handler {
    /**
     * Bound to the main looper, since the image loader displays on the UI thread.
     */
    ImageDisplayHandler() {
        super(Looper.getMainLooper());
    }

    public void handleMessage(Message msg) {
        // Only what 1 is handled. obj must be a HashMap holding the URI under "url" and the
        // ImageView under "view".
        if (msg.what == 1) {
            HashMap<String, Object> data = (HashMap) msg.obj;
            String uri = (String) data.get("url");
            ImageView imageView = (ImageView) data.get("view");
            ImageLoader.getInstance().displayImage(uri, imageView);
        }
    }
};

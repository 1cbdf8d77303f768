/*
 * Universal Image Loader listener whose start and complete callbacks do nothing; on failure it
 * keeps the base listener's handling.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * 功能描述: 加载头像时使用 <br>
 * 文件名:  ImageLoadingCallback.java <br>
 */
class ImageLoadingCallback extends SimpleImageLoadingListener {

    final ImageLoadUtils utils;//上级执行者
    /**
     * Starts false and is per instance, so each listener object carries its own flag.
     */
    boolean retry = false;

    ImageLoadingCallback(ImageLoadUtils utils) {
        this.utils = utils;
    }

    /**
     * Overridden with an empty body, as is onLoadingComplete below, so no work happens when a load
     * starts or finishes.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Keeps the SimpleImageLoadingListener handling of the failure before anything local.
        super.onLoadingFailed(imageUri, view, failReason);

        if ((ImageView) view != null) {
        }
    }
}

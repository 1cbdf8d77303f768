/*
 * Loading listener that forces a fresh copy of an image that was already cached when its load
 * began. When the load completes, it evicts that URI from the image loader's memory and disc
 * caches and displays it again. onLoadingStarted records the cache check in the cached field and
 * onLoadingComplete reads it, so for one load the two calls must arrive in that order.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.File;

/**
 * 功能描述: 加载图像时的回调，缓存中已存在时清除缓存并重新加载 <br>
 */
class ImageReloadListener extends SimpleImageLoadingListener {
    final ImageLoadUtils utils;//上级执行者
    /**
     * True when memory holds a key for the URI, or when no memory key exists but a disc-cache file
     * for it exists.
     */
    boolean cached;

    ImageReloadListener(ImageLoadUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (cached) {
            QQ360Log.e("加载头像缓存已找到：", imageUri);

            MemoryCacheUtil.removeFromCache(imageUri, ImageLoader.getInstance().getMemoryCache());
            DiscCacheUtil.removeFromCache(imageUri, ImageLoader.getInstance().getDiscCache());
            // The reload passes no listener, so this callback is not attached to the second load
            // and does not start another round.
            ImageLoader.getInstance().displayImage(imageUri, (ImageView) view);

            QQ360Log.e("重新加载头像：", imageUri);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        //判断该图像路径的缓存是否存在
        cached = !MemoryCacheUtil.findCacheKeysForImageUri(imageUri, ImageLoader.getInstance().getMemoryCache()).isEmpty();
        // The disc cache is checked only when memory missed. A null file leaves cached false.
        if (!cached) {
            File file = DiscCacheUtil.findInCache(imageUri, ImageLoader.getInstance().getDiscCache());
            if (file != null) {
                cached = file.exists();
                QQ360Log.e("加载头像：", imageUri);
            }
        }
    }
}

/*
 * Click handler for sharing to Sina Weibo. It hands the stored title, text, image URL, link and
 * Bitmap to ShareSDKUtils.shareToWeiBo, then dismisses the AlertDialog holding the button.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 功能描述: 新浪微博分享
 */
final class WeiboShareClickListener implements View.OnClickListener {
    final Activity activity;
    final String title;
    final String content;
    final String imageUrl;
    final String url;
    final Bitmap image;
    final AlertDialog dialog;

    WeiboShareClickListener(Activity activity, String title, String content, String imageUrl, String url, Bitmap image, AlertDialog dialog) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The share call runs before dismiss, so an exception here leaves the dialog open.
        ShareSDKUtils.shareToWeiBo(activity, title, content, imageUrl, url, image);
        dialog.dismiss();
    }
}

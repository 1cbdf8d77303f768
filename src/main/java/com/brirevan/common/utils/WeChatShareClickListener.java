/*
 * Click handler for sharing to a WeChat friend. It forwards the stored title, text, image URL,
 * link and Bitmap unchanged to ShareSDKUtils.shareToWeiXin, then dismisses the AlertDialog that
 * hosts the button.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 功能描述: 微信好友分享
 */
final class WeChatShareClickListener implements View.OnClickListener {
    final Activity activity;
    final String title;
    final String content;
    final String imageUrl;
    final String url;
    /**
     * Passed along with imageUrl; which of the two is used is decided inside shareToWeiXin.
     */
    final Bitmap image;
    final AlertDialog dialog;

    WeChatShareClickListener(Activity activity, String title, String content, String imageUrl, String url, Bitmap image, AlertDialog dialog) {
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
        // The share call comes first, so an exception from it leaves the dialog showing.
        ShareSDKUtils.shareToWeiXin(activity, title, content, imageUrl, url, image);
        dialog.dismiss();
    }
}

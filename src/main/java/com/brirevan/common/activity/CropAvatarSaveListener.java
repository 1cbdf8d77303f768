/*
 * Click handler for the crop screen's done button: it shows a loading prompt worded for an avatar
 * or an image upload, then starts a new thread running CropAvatarSaveTask, so cropping and saving
 * stay off the UI thread.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.view.AlertPromptManager;

/**
 * 完成图片裁剪
 */
class CropAvatarSaveListener implements View.OnClickListener {

    final CropAvatarActivity activity;

    CropAvatarSaveListener(CropAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertPromptManager.getInstance().showLoadingWithMessage(activity, activity.isAvatar ? "头像上传中..." : "图片上传中...");
        new Thread(new CropAvatarSaveTask(CropAvatarSaveListener.this)).start();
    }
}

/*
 * Background job that crops the current image, writes it as a file, and posts the file path back
 * to the UI thread for upload. Avatars are cut with clip() and other images with clipWithHeight().
 * If the clip layout is missing, the loading prompt is hidden and nothing is saved.
 */
package com.brirevan.common.activity;

import android.graphics.Bitmap;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.ImageTools;
import com.brirevan.common.view.AlertPromptManager;

/**
 * 裁剪图片保存
 */
class CropAvatarSaveTask implements Runnable {

    final CropAvatarSaveListener parent;

    CropAvatarSaveTask(CropAvatarSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Bitmap output = null;
        if (parent.activity.clipLayout == null) {
            AlertPromptManager.getInstance().hide();
            return;
        }
        if (parent.activity.isAvatar) { // 头像
            output = parent.activity.clipLayout.clip();
        } else {
            // 图片大小剪切
            output = parent.activity.clipLayout.clipWithHeight();
        }
        // 照片保存相册
        final String path = Constant.Image_Path + parent.activity.userId + ".jpg";
        ImageTools.savePhotoToSDCard(output, path);
        parent.activity.runOnUiThread(new CropAvatarResultRunnable(CropAvatarSaveTask.this,path));
    }
}

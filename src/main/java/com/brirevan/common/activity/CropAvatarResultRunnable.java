/*
 * Runs on the UI thread after the cropped image has been written to path, and sends that file to
 * either the avatar upload or the general image upload, as chosen by the activity's isAvatar flag.
 */
package com.brirevan.common.activity;

/**
 * 图片裁剪结果处理
 * 
 */
class CropAvatarResultRunnable implements Runnable {
    final CropAvatarSaveTask parent;

    final String path;

    CropAvatarResultRunnable(CropAvatarSaveTask parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void run() {
        if (parent.parent.activity.isAvatar) {
            parent.parent.activity.uploadAvatar(path);
        } else {
            parent.parent.activity.uploadImage(path);
        }
    }
}

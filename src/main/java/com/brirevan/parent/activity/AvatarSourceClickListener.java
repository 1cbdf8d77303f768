/*
 * Handles the avatar source chooser: index 0 starts the camera writing to a new file under
 * Constant.Image_Path, index 1 opens the local image picker, and other indexes only close the
 * dialog.
 */
package com.brirevan.parent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.chat.utils.ImageUtils;

import java.io.File;

class AvatarSourceClickListener implements DialogInterface.OnClickListener {
    final UserDataActivity activity;

    AvatarSourceClickListener(UserDataActivity userDataActivity) {
        this.activity = userDataActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent;
        File file;
        switch (which) {
            case 0:
                // The file name is DateUtils.getDate() plus ".jpg", kept on the activity as
                // cameraImagePath.
                this.activity.cameraImagePath = Constant.Image_Path + DateUtils.getDate() + ".jpg";
                // The directory is created before the camera is asked to write into it.
                FileExploer.createPath(Constant.Image_Path);
                file = new File(this.activity.cameraImagePath);
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // "output" is the extra the capture intent reads for where to save the photo; the
                // result comes back with request code 5001.
                intent.putExtra("output", Uri.fromFile(file));
                this.activity.startActivityForResult(intent, 5001);
                return;
            case 1:
                ImageUtils.openLocalImage(this.activity);
                return;
            default:
                return;
        }
    }
}

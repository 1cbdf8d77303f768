/*
 * Handles the choice in MyChlidActivity's photo source dialog. Item 0 starts the camera writing to
 * a new file, item 1 opens the local image picker through ImageUtils, and any other index only
 * dismisses the dialog.
 */
package com.brirevan.parent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.chat.utils.ImageUtils;
import com.brirevan.im.Constant;

import java.io.File;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {

    final MyChlidActivity activity;

    PhotoSourceDialogListener(MyChlidActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (which) {
            case 0:
                //相机打开
                activity.imagePath = Constant.Image_Path + DateUtils.getDate() + ".jpg";
                FileExploer.createPath(Constant.Image_Path);
                File f = new File(activity.imagePath);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                activity.startActivityForResult(intent, 5001);
                break;
            case 1:
                ImageUtils.openLocalImage(activity);
                break;


        }
    }
}

package com.brirevan.parent.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.DateUtils;

import java.io.File;

/**
 * Handles the theme picture source dialog. Item 0 takes a photo (request 5001, the file goes to
 * picturePath), item 1 picks a local image (request 5002); any other item only closes the dialog.
 * Both are started from the fragment, so its onActivityResult receives the results.
 */
class ImagePickListener implements DialogInterface.OnClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ImagePickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent;
        switch (which) {
            case 0:
                //相机拍照
                childAlbumsFragment.picturePath = Constant.Image_Path + DateUtils.getDate() + ".jpg";
                FileExploer.createPath(Constant.Image_Path);
                File file = new File(childAlbumsFragment.picturePath);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                childAlbumsFragment.startActivityForResult(intent, 5001);
                break;
            case 1:
                //从手机中选择
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                childAlbumsFragment.startActivityForResult(intent, 5002);
                break;
            default:
                break;
        }
    }

}

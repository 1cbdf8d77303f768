/*
 * Adds the photo just taken with the camera to the post screen's photo list. It builds a PhotoInfo
 * for the file named by activity.photoFileName under Constant.System_camera_path, writes the
 * current location into that file's EXIF data, then appends the item and refreshes photoAdapter so
 * the new photo shows.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.ImageTools;
import com.brirevan.common.utils.LocationUtils;
import com.brirevan.entity.PhotoInfo;

class AddCameraPhotoRunnable implements Runnable {
    final PostAlbumsActivity activity;

    AddCameraPhotoRunnable(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhotoInfo imageItem = new PhotoInfo();
        imageItem.setChoose(true);
        imageItem.setPath_absolute(Constant.System_camera_path + activity.photoFileName);
        // PostAlbumsTask uses the image id as the upload file name, so a camera photo is uploaded
        // under the name "-1".
        imageItem.setImage_id(-1);
        imageItem.setPath_file("file://" + Constant.System_camera_path + activity.photoFileName);
        //把经纬度信息保存到照片中
        ImageTools.loc2Exif(Constant.System_camera_path + activity.photoFileName, LocationUtils.shareInstance().getCurrentLoc());
        // The item is added only after loc2Exif has written to the file, so the upload later reads
        // the version that has the location. Changing the adapter's data needs the UI thread.
        activity.photos.add(imageItem);
        activity.photoAdapter.notifyDataSetChanged();
    }
}

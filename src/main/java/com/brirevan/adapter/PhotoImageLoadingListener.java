/*
 * Crops a PhotoAdapter image to the adapter's itemWidth when Universal Image Loader reports it
 * loaded, then sets it on the ImageView. The PhotoInfo bound at construction selects the branch.
 * If ThumbnailsUtil knows a thumbnail for its image id and the mapped file is present, the crop is
 * rotated by the degree read from getPath_absolute; otherwise it is shown unrotated.
 */
package com.brirevan.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.brirevan.common.utils.BitmapCut;
import com.brirevan.common.utils.BitmapUtils;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.PhotoInfo;

class PhotoImageLoadingListener extends SimpleImageLoadingListener {

    final PhotoAdapter adapter;
    final PhotoInfo info;

    PhotoImageLoadingListener(PhotoAdapter adapter, PhotoInfo info) {

        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 执行裁剪操作
        String localPath = ThumbnailsUtil.MapgetHashValue(info.getImage_id(),info.getPath_file());

        if (ThumbnailsUtil.existThumb(info.getImage_id()) && FileUtils.isFileExist(localPath)) {
            // Cropping happens before rotation, so the width limit applies to the unrotated
            // bitmap.
            Bitmap bitmap = BitmapCut.ImageCropWithWidth(loadedImage, adapter.itemWidth, false);
            Bitmap newBit = BitmapUtils.rotateBitmapByDegree(bitmap, BitmapUtils.readPictureDegree(info.getPath_absolute()));
            ((ImageView) view).setImageBitmap(newBit);
        }
        else
        {
            Bitmap bitmap = BitmapCut.ImageCropWithWidth(loadedImage, adapter.itemWidth, false);
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

}

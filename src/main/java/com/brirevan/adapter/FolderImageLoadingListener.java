/*
 * Finishes a folder cover image once Universal Image Loader delivers it, cropping the bitmap to
 * the adapter's itemWidth and showing it in the target view. The listener is built per album so it
 * can look up that album's thumbnail mapping. The crop is also rotated, but only when a thumbnail
 * is recorded for the image id and the mapped local file exists.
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
import com.brirevan.entity.AlbumInfo;

class FolderImageLoadingListener extends SimpleImageLoadingListener {

    final PhotoFolderAdapter adapter;
    final AlbumInfo albumInfo;

    FolderImageLoadingListener (PhotoFolderAdapter adapter, AlbumInfo albumInfo) {

        this.adapter = adapter;
        this.albumInfo = albumInfo;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 执行裁剪操作
        String localPath = ThumbnailsUtil.MapgetHashValue(albumInfo.getImage_id(),albumInfo.getPath_file());

        if (ThumbnailsUtil.existThumb(albumInfo.getImage_id()) && FileUtils.isFileExist(localPath)) {
            Bitmap bitmap = BitmapCut.ImageCropWithWidth(loadedImage, adapter.itemWidth, false);
            // The angle comes from the file at the album's absolute path, not from the thumbnail
            // at localPath.
            Bitmap newBit = BitmapUtils.rotateBitmapByDegree(bitmap, BitmapUtils.readPictureDegree(albumInfo.getPath_absolute()));
            ((ImageView) view).setImageBitmap(newBit);
        }
        else
        {
            Bitmap bitmap = BitmapCut.ImageCropWithWidth(loadedImage, adapter.itemWidth, false);
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

}

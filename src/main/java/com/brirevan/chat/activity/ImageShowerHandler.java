/*
 * Runs on the viewer's thread; message 1 hides the small preview and shows the full image at
 * Constant.File_Path plus fileName, with the scale type picked from that same file.
 */
package com.brirevan.chat.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brirevan.common.utils.BitmapUtils;
import com.brirevan.im.Constant;

class ImageShowerHandler extends Handler {

    final ImageShower shower;

    ImageShowerHandler(ImageShower imageShower) {
        super();
        shower = imageShower;
    }

    @Override
    public void handleMessage(Message msg) {

        // All other message codes are ignored.
        if (msg.what == 1) {

            shower.smallImageView.setVisibility(View.GONE);
            shower.zoomImageView.setScaleType(BitmapUtils.imageViewScaleType(
                    shower, Constant.File_Path + shower.fileName));
            shower.zoomImageView.setXDImageURI(Uri.parse("file://"
                    + Constant.File_Path + shower.fileName));
        }
    };
}

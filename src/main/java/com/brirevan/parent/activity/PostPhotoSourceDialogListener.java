/*
 * Handles the choice in the photo source dialog. Index 0 records an analytics event and opens the
 * camera. Any other index opens CustomPhotoActivity with the current photos. The current photos
 * are serialized into a bundle so the picker can show them as already chosen. The picker gets a
 * maximum of 9 and is started with request code 1001.
 */
package com.brirevan.parent.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brirevan.common.activity.CustomPhotoActivity;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.parent.R;
import com.umeng.analytics.MobclickAgent;

class PostPhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final PostAlbumsActivity activity;

    PostPhotoSourceDialogListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only index 0 opens the camera, so a dialog with more than two items sends every other
        // choice to the gallery.
        if (which == 0) {
            MobclickAgent.onEvent(activity, "albums_from_camera");
            activity.openCamera();
        } else {
            MobclickAgent.onEvent(activity, "albums_from_library");
            Intent intent = new Intent(activity, CustomPhotoActivity.class);
            PhotoSerializable dataList = new PhotoSerializable();
            dataList.setList(activity.photos);
            Bundle bundle = new Bundle();
            bundle.putSerializable("photoSerializable", dataList);
            intent.putExtras(bundle);
            intent.putExtra("max", 9);
            activity.startActivityForResult(intent, 1001);
            // The gallery slides up while the current screen stays put. This is called right after
            // startActivityForResult so that the animation applies to this transition.
            activity.overridePendingTransition(R.anim.slide_up_in, R.anim.activity_stay);
        }
    }
}

/*
 * Back button of the photo picker. At stackDepth 0 back closes the picker. At 1 it steps back one
 * level: it lowers the depth to 0, shows the selection count such as "已选择2/9张" for two of nine
 * photos, shows the folder fragment again, and pops the fragment back stack down to the entry with
 * id 0. Any other depth does nothing.
 */
package com.brirevan.common.activity;

import android.view.View;

/**
 * 返回按钮
 *
 */
class CustomPhotoBackListener implements View.OnClickListener {

    final CustomPhotoActivity activity;

    CustomPhotoBackListener(CustomPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.stackDepth == 0) {
            activity.finish();
        } else if (activity.stackDepth == 1) {
            activity.stackDepth--;
            activity.backText.setText("返回");
            activity.backText.setText("已选择" + activity.selectedPhotos.size()
                    + "/" + activity.maxSelectCount + "张");
            activity.fragmentManager.beginTransaction()
                    .show(activity.folderFragment).commit();
            activity.fragmentManager.popBackStack(0, 0);
        }
    }
}

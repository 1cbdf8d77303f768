/*
 * Done button of the photo picker: when at least one photo is chosen, it wraps the selectedPhotos
 * list in a PhotoSerializable, returns it under the "photoSerializable" key with RESULT_OK, and
 * finishes; when none is chosen it shows a short toast and keeps the picker open.
 */
package com.brirevan.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brirevan.entity.PhotoSerializable;

/**
 * 提交图片按钮
 */
class CustomPhotoDoneListener implements View.OnClickListener {

    final CustomPhotoActivity activity;

    CustomPhotoDoneListener(CustomPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置点击事件
        if (activity.selectedPhotos.size() > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            PhotoSerializable serializable = new PhotoSerializable();
            serializable.setList(activity.selectedPhotos);
            bundle.putSerializable("photoSerializable", serializable);
            intent.putExtras(bundle);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "至少选择一张图片", Toast.LENGTH_SHORT).show();
        }
    }
}

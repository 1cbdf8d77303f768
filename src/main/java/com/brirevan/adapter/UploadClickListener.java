/*
 * Starts the upload service for one queued upload task when its button is tapped, provided the
 * network is available.
 */
package com.brirevan.adapter;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.utils.NetworkUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.UploadImageService;
import com.brirevan.entity.ForUploadEntity;

class UploadClickListener implements View.OnClickListener {


    final AlbumsUpLoadManagerListAdatper adapter;

    final ForUploadEntity entity;
    UploadClickListener (AlbumsUpLoadManagerListAdatper adatper, ForUploadEntity entity) {
        this.adapter = adatper;
        this.entity = entity;
    }
    @Override
    public void onClick(View v) {
        // The button stays disabled after an upload starts and is re-enabled only when the network
        // check fails.
        v.setEnabled(false);
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            //  上传
            Intent intent = new Intent(adapter.context, UploadImageService.class);
            // The task id is sent as a String extra, so the service has to read it with a string
            // getter.
            intent.putExtra("taskid", "" + entity.getTaskId());

            adapter.context.startService(intent);
        } else {
            //  提示网络问题
            AlertPromptManager.getInstance().showAutoDismiss("当前网络环境不稳定，请稍后再试");
            v.setEnabled(true);
        }
    }
}

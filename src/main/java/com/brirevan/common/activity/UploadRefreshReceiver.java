/*
 * Broadcast receiver that refreshes the upload screen. It replaces the contents of uploadList with
 * UploadImageManager's current list and then notifies the adapter.
 */
package com.brirevan.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.data.service.UploadImageManager;


class UploadRefreshReceiver extends BroadcastReceiver {

    UploadRefreshReceiver(UploadActivity uploadActivity) {
        super();
        activity = uploadActivity;
    }

    public void onReceive(Context ctx, Intent intent)
    {
        // The list is emptied and refilled in place rather than replaced, so existing references
        // to it stay valid.
        activity.uploadList.clear();
        activity.uploadList.addAll(UploadImageManager.shartInstance().getUploadList());
        activity.adapter.notifyDataSetChanged();
    }

    final UploadActivity activity;
}

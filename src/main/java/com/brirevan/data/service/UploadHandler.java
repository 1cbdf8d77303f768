/*
 * Receives Android Handler messages. For a message whose what is 1, it queues the message's
 * ForUploadEntity with UploadImageManager and starts UploadImageService with the entity's task id.
 */
package com.brirevan.data.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brirevan.common.GlobalContext;
import com.brirevan.entity.ForUploadEntity;

class UploadHandler extends Handler {
    final ImageCompressManager manager;

    UploadHandler(ImageCompressManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored. msg.obj must be a ForUploadEntity, or
        // the cast below throws ClassCastException.
        if (msg.what == 1) {
            ForUploadEntity item = (ForUploadEntity) msg.obj;
            UploadImageManager.shartInstance().addToUpload(item);
            // Start the upload service for this task.
            Intent service = new Intent(GlobalContext.getInstance(), UploadImageService.class);
            // The task id is turned into a String by concatenation and sent as the extra named
            // taskid.
            service.putExtra("taskid", item.getTaskId() + "");
            GlobalContext.getInstance().startService(service);
        }
    }
}

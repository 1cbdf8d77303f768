/*
 * Starts the upload of a built album post, on the UI thread. It hides the progress prompt and
 * queues the entity with UploadImageManager. It then starts UploadImageService with the entity's
 * task id as a string extra and closes the post activity.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.UploadImageManager;
import com.brirevan.data.service.UploadImageService;
import com.brirevan.entity.ForUploadEntity;

//上传系统后台任务
class StartUploadRunnable implements Runnable {
    final PostAlbumsTask postTask;
    final ForUploadEntity entity;

    StartUploadRunnable(PostAlbumsTask postTask, ForUploadEntity entity) {
        this.postTask = postTask;
        this.entity = entity;
    }

    @Override
    public void run() {
        AlertPromptManager.getInstance().hide();
        // The entity is queued before the service is started with its task id.
        UploadImageManager.shartInstance().addToUpload(entity);
        Intent inten = new Intent(GlobalContext.getInstance(), UploadImageService.class);
        inten.putExtra("taskid", entity.getTaskId() + "");
        GlobalContext.getInstance().startService(inten);
        // The activity finishes at once, so the upload continues in the service without the
        // screen.
        postTask.listener.activity.finish();
    }
}

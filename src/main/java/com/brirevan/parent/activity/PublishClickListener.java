/*
 * Starts album publishing from PostAlbumsActivity. It requires at least one photo, shows a loading
 * prompt, then runs PostAlbumsTask on a new background thread.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.common.view.AlertPromptManager;

class PublishClickListener implements View.OnClickListener {

    final PostAlbumsActivity activity;

    PublishClickListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.photos == null || activity.photos.size() < 1) {
            AlertPromptManager.getInstance().showAutoDismiss("您必须选择至少一张照片");
            return;
        }

        AlertPromptManager.getInstance().showLoadingWithMessage(activity, "发布中,请稍后...");

        // Nothing here hides the loading prompt; the thread starts and onClick returns at once.
        new Thread(new PostAlbumsTask(this)).start();

    }
}

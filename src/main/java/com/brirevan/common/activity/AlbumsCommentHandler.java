/*
 * Refreshes the comment list on the main thread: a message with what == 1 makes the owning
 * activity's comment adapter redraw, and any other code is ignored.
 */
package com.brirevan.common.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 评论信息
 *
 */
class AlbumsCommentHandler extends Handler {

    final AlbumsCommentActivity activity;

    AlbumsCommentHandler(AlbumsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.commentAdapter.notifyDataSetChanged();
            break;
        }
    }
}

/*
 * Ends the pull-to-refresh state of QQInShowActivity's album grid and redraws visitorAdapter.
 * Every message is treated the same way, whatever its what code.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

class GridRefreshHandler extends Handler {
    final QQInShowActivity activity;

    GridRefreshHandler(QQInShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Call onRefreshComplete when the list has been refreshed.
        activity.albumsGridView.onRefreshComplete();
        activity.visitorAdapter.notifyDataSetChanged();
    }
}

/*
 * Updates the album detail screen when a background load finishes. Message 1 redraws the comment
 * list. Message 2 chooses between the empty-visitor text and the visitor grid, based on how many
 * visitors are held in activity.visitors.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brirevan.common.utils.QQ360Log;

class AlbumsDetailHandler extends Handler {
    final AlbumsDetailActivity activity;

    AlbumsDetailHandler(AlbumsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The two tests are separate ifs, so each message code is handled on its own path.
        if (msg.what == 1) {
            activity.commentAdapter.notifyDataSetChanged();
        }
        if (msg.what == 2) {
            QQ360Log.e("最新访客列表数 ", "mHandler  msg.what == 2 数据大小: " + activity.visitors.size());
            // When there are no visitors, the grid is hidden and the text invites the user to be
            // the first visitor. Otherwise both the text and the grid are shown and the grid is
            // redrawn.
            if (activity.visitors == null || activity.visitors.size() < 1) {

                activity.emptyVisitorText.setText("您是第一访客，给个赞吧~！");
                activity.visitorGrid.setVisibility(View.GONE);

            } else {

                activity.emptyVisitorText.setText("...");
                activity.emptyVisitorText.setVisibility(View.VISIBLE);
                activity.visitorGrid.setVisibility(View.VISIBLE);
                activity.visitorAdapter.notifyDataSetChanged();
            }
        }
    }
}

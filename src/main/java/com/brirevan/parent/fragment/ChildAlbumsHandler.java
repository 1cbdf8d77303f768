/*
 * Runs UI updates for the albums fragment, chosen by message code. Code 1 ends the
 * pull-to-refresh, reloads the album list and sets the empty view. Code 2 stores a totals object
 * and writes its visitor, like and comment counts onto three buttons. Code 3 adds one like
 * locally. The parse listeners post codes 1 and 2 here, so these view updates run on the handler's
 * thread.
 */
package com.brirevan.parent.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brirevan.entity.Tb_Children_Total;

class ChildAlbumsHandler extends Handler {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsHandler(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            childAlbumsFragment.pullList.onRefreshComplete();
            childAlbumsFragment.albumList = childAlbumsFragment.albumsDataService.getAlbumsArrays();
            childAlbumsFragment.albumsAdapter.notifyDataSetChanged();
            if (childAlbumsFragment.albumList.size() > 0) {
                childAlbumsFragment.emptyLayout.setVisibility(View.GONE);
            } else {
                // An empty list shows the empty view only when isSelf is true.
                if (childAlbumsFragment.isSelf)
                    childAlbumsFragment.emptyLayout.setVisibility(View.VISIBLE);
                else
                    childAlbumsFragment.emptyLayout.setVisibility(View.GONE);
            }
        }

        if (msg.what == 2) {
            childAlbumsFragment.childrenTotal = (Tb_Children_Total) msg.obj;
            childAlbumsFragment.photoButton.setText("访客(" + childAlbumsFragment.childrenTotal.getVisitcount() + ")");
            childAlbumsFragment.videoButton.setText("喜欢(" + childAlbumsFragment.childrenTotal.getLikecount() + ")");
            childAlbumsFragment.cameraButton.setText("评论(" + childAlbumsFragment.childrenTotal.getComcount() + ")");
        }

        // Requires that a code-2 message has already set childrenTotal; e.g. a like count of 4
        // becomes 5 and the button reads 喜欢(5), with no server call.
        if (msg.what == 3) {
            childAlbumsFragment.childrenTotal.setLikecount(childAlbumsFragment.childrenTotal.getLikecount() + 1);
            childAlbumsFragment.videoButton.setText("喜欢(" + childAlbumsFragment.childrenTotal.getLikecount() + ")");
        }
    }

}

/*
 * Connects the album grid's pull gestures to loading. Pulling down loads page 1. Pulling up
 * increments activity.page and loads that page, whose results AlbumsLoadListener merges into the
 * list.
 */
package com.brirevan.parent.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GridRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final QQInShowActivity activity;

    GridRefreshListener(QQInShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.loadAlbums(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // The counter is increased before the request, so the first pull-up after page 1 asks for
        // page 2.
        activity.page++;
        //拉到最底部，开始加载 <<<<
        activity.loadAlbums(activity.page);
    }
}

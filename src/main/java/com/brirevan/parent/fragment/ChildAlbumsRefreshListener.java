/*
 * Maps pull gestures on the album list to page loads. Pulling down reloads page 1. Pulling up
 * increments the fragment's pageIndex and loads that page.
 */
package com.brirevan.parent.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChildAlbumsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsRefreshListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only page 1 is requested; pageIndex keeps its current value.
        childAlbumsFragment.loadAlbums(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        childAlbumsFragment.pageIndex++;
        childAlbumsFragment.loadAlbums(childAlbumsFragment.pageIndex);
    }

}

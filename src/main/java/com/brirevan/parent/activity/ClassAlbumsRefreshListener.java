/*
 * Pull-to-refresh callbacks for class albums: pulling down reloads page 1, and pulling up advances
 * activity.pageIndex and loads that page.
 */
package com.brirevan.parent.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClassAlbumsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

	final ClassAlbumsAcitivity activity;
	
	ClassAlbumsRefreshListener(final ClassAlbumsAcitivity acitivity){
		this.activity = acitivity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadAlbums(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The index is raised before loading, so after page 2 the next pull-up asks for page 3.
		activity.pageIndex = activity.pageIndex+1;
		activity.loadAlbums(activity.pageIndex);
	}

}

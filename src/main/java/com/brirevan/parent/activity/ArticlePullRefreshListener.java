/*
 * Maps the pull gestures to page loads. Pulling down reloads page one. Pulling up advances the
 * activity's page counter and loads that page.
 */
package com.brirevan.parent.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新,上拉加载
 */
class ArticlePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ArticleListActivity activity;
	
	ArticlePullRefreshListener(ArticleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// 下拉刷新加载第一页数据
		activity.loadArticles(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter is raised before the call, so with page at 1 the first pull-up requests page
		// 2. Pull-down leaves the counter unchanged.
		activity.page++;
		// 上拉加载更多
		activity.loadArticles(activity.page);
	}
}

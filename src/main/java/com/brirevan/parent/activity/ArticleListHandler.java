/*
 * Applies article-load outcomes on the handler's thread. Message 1 ends the refresh spinner and
 * redraws the list. Message 100 does the same and also marks that no more pages exist.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArticleListHandler extends Handler {
	final ArticleListActivity activity;

	ArticleListHandler(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.refreshListView.onRefreshComplete();
			activity.adapter.notifyDataSetChanged();
			break;
		case 100:
			activity.refreshListView.onRefreshComplete();
			// 没有更多数据,只保留下拉刷新
			activity.refreshListView
					.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			activity.adapter.notifyDataSetChanged();

			// 添加列表底部视图
			activity.listView.removeFooterView(activity.footerView);
			activity.listView.addFooterView(activity.footerView);
			break;
		default:
			break;
		}
	}
}

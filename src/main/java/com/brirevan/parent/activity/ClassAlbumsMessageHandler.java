/*
 * Finishes a pull-to-refresh on the album list. Message 0 ends the refresh and redraws the list;
 * message 1 also limits pulling to the top and shows the footer view.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ClassAlbumsMessageHandler extends Handler{
	
	final ClassAlbumsAcitivity activity;
	
	ClassAlbumsMessageHandler(final ClassAlbumsAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 0:
				activity.refreshListView.onRefreshComplete();
				activity.adapter.notifyDataSetChanged();
				break;
			case 1:
				activity.refreshListView.onRefreshComplete();
				activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.adapter.notifyDataSetChanged();
				// Removing the footer before adding it keeps a single footer even when message 1
				// arrives more than once.
				activity.listView.removeFooterView(activity.footerView);
				activity.listView.addFooterView(activity.footerView);
				break;
		}
	}

}

/*
 * Refreshes the album grid on any received broadcast by telling the activity's gridImageAdapter
 * that its data changed; the intent's contents are not read.
 */
package com.brirevan.common.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumReceiver extends BroadcastReceiver {
	final AlbumActivity activity;

	AlbumReceiver(AlbumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.gridImageAdapter.notifyDataSetChanged();
	}
}

/*
 * Redraws the folder photo grid on any received broadcast by notifying the activity's
 * gridImageAdapter; the intent's action and extras are not read.
 */
package com.brirevan.common.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShowAllPhotoReceiver extends BroadcastReceiver {
	final ShowAllPhoto activity;

	ShowAllPhotoReceiver(ShowAllPhoto activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.gridImageAdapter.notifyDataSetChanged();
	}
}

/*
 * Connectivity receiver owned by a NetworkStateService that turns each connectivity-change intent
 * into a status broadcast sent through that service. Nothing is sent while
 * JudgeServiceisRun.isBackground returns true for the service's application context. Intents with
 * any other action are ignored.
 */
package com.brirevan.parent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brirevan.chat.utils.JudgeServiceisRun;
import com.brirevan.common.utils.NetworkUtils;

/**
 * Rebroadcasts connectivity changes for NetworkStateService as "com.brirevan.update.network.status"
 * with a boolean "network" extra.
 */
class NetworkChangeReceiver extends BroadcastReceiver {

	final NetworkStateService service;
	
	NetworkChangeReceiver(NetworkStateService service)
	{
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if(JudgeServiceisRun.isBackground(service.getApplicationContext()))
			return;
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			Intent intent2 = new Intent("com.brirevan.update.network.status");
			// The extra reflects NetworkUtils.isNetworkAvailable at the moment the change arrives,
			// not any field of the incoming intent.
			if (NetworkUtils.isNetworkAvailable(context)) {
				intent2.putExtra("network", true);
			} else {
				intent2.putExtra("network", false);
			}
			service.sendBroadcast(intent2);
		}
			
	}

}

/*
 * Keeps a connectivity receiver registered for as long as the service exists. It registers in
 * onCreate and unregisters in onDestroy.
 */
package com.brirevan.parent.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

/**
 * 网络状态监听服务：运行期间注册NetworkChangeReceiver接收网络连接变化
 */
public class NetworkStateService extends Service {

	private NetworkChangeReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		// The receiver is given this service as its context.
		receiver = new NetworkChangeReceiver(this);
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(receiver, filter);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only: clients can start it, but not bind to it.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate. Android throws IllegalArgumentException when asked
		// to unregister a receiver that was never registered.
		unregisterReceiver(receiver);
	}
}

/*
 * Carries a login forward once a connection attempt ends. Status 1 goes on to
 * apiManager.registerAccount with the stored credentials and resource. Any other status reports
 * RESPONSE_STATUS_FAIL to the listener and broadcasts NOTIFY_CONNECTION_FAIL with that value in
 * the "status" extra.
 */
package com.brirevan.chat.network.utils;

import android.content.Intent;

import com.brirevan.chat.network.utils.XMPPAPIManager.ConnectionCompleteListener;
import com.brirevan.chat.network.utils.XMPPAPIManager.ResponseListener;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.im.Constant;
import com.brirevan.im.Constant.Broadcast;

class LoginOnConnectListener implements ConnectionCompleteListener {
	final String username;
	final String password;
	final String resource;
	final ResponseListener listener;
	final XMPPAPIManager apiManager;

	LoginOnConnectListener(XMPPAPIManager xmppAPIManager, String username,
			String password, String resource, ResponseListener listener) {
		this.apiManager = xmppAPIManager;
		this.username = username;
		this.password = password;
		this.resource = resource;
		this.listener = listener;
	}

	@Override
	public void complete(int status) {
		if (status == 1) {
			QQ360Log.e(XMPPAPIManager.TAG, "连接服务器成功，开始登录 ");
			// The listener is passed along, so on this path its final callback comes from
			// registerAccount, not from here.
			apiManager.registerAccount(username, password,resource, listener);
		} else {
			QQ360Log.e(XMPPAPIManager.TAG, "连接服务器失败");
			listener.response(Constant.RESPONSE_STATUS_FAIL, null);
			Intent intent = new Intent(Broadcast.NOTIFY_CONNECTION_FAIL);
			intent.putExtra("status", Constant.RESPONSE_STATUS_FAIL);
			// Uses the manager's context, so that context must be set before a connection is
			// attempted.
			apiManager.context.sendBroadcast(intent);
		}
	}
}

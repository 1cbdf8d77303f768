/*
 * Reacts to Smack connection events for the shared XMPPAPIManager. Each callback resets part of
 * the manager's state (the chat room maps or the reconnect flag) and reports the outcome to the
 * rest of the app through an Android broadcast. A normal close and a failed reconnect both end in
 * NOTIFY_CONNECTION_FAIL. A stream conflict logs the user out and sends NOTIFY_CRUSH_DOWN_LINE
 * instead.
 */
package com.brirevan.chat.network.utils;

import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.im.Constant;

import org.jivesoftware.smack.ConnectionListener;

class ConnectionStateListener implements ConnectionListener {
  final XMPPAPIManager manager;

  ConnectionStateListener(XMPPAPIManager manager) {
    this.manager = manager;
  }

  @Override public void connectionClosed() {
    QQ360Log.e(XMPPAPIManager.TAG, "connectionClosed");

    // Room objects and their listeners are tied to the closed connection, so both maps are
    // emptied.
    manager.chatRooms.clear();
    manager.roomListeners.clear();

    Intent intentService = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
    manager.context.sendBroadcast(intentService);
  }

  @Override public void connectionClosedOnError(Exception arg0) {
    // Only an error whose message is exactly the conflict text takes the logout path; any other
    // error gets the generic failure broadcast.
    QQ360Log.e(XMPPAPIManager.TAG, "connectionClosedOnError" + arg0.toString());
    // Logged in elsewhere with the same account
    if ("stream:error (conflict)".equals(arg0.getMessage())) {
      QQ360Log.e(XMPPAPIManager.TAG, "connection.getUser() = " + manager.connection.getUser());
      manager.logout();
      Intent intentService = new Intent(Constant.Broadcast.NOTIFY_CRUSH_DOWN_LINE);
      manager.context.sendBroadcast(intentService);
    } else {

      Intent intentService = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
      manager.context.sendBroadcast(intentService);

      // Unlike connectionClosed, this branch leaves roomListeners as it is.
      manager.chatRooms.clear();
    }
  }

  @Override public void reconnectingIn(int arg0) {
    manager.isReconnecting = true;
    QQ360Log.e(XMPPAPIManager.TAG, "reconnectingIn:" + arg0);
    QQ360Log.e(XMPPAPIManager.TAG, "是否已经连接 reconnectingIn:" + manager.connection.isConnected());
    QQ360Log.e(XMPPAPIManager.TAG, "是否已经登录 reconnectingIn:" + manager.connection.isAuthenticated());
    // Smack counts down the seconds to the next attempt, so only the final tick (0) is broadcast
    // and receivers hear once per attempt rather than every second.
    if (arg0 == 0) {
      Intent intentService = new Intent(Constant.Broadcast.NOTIFY_AUTO_RECONNECTING);
      manager.context.sendBroadcast(intentService);
    }
  }

  @Override public void reconnectionFailed(Exception arg0) {
    QQ360Log.e(XMPPAPIManager.TAG, "reconnectionFailed");
    manager.connectionConfigureNetwork(false);

    Intent intentService = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_FAIL);
    manager.context.sendBroadcast(intentService);
  }

  @Override public void reconnectionSuccessful() {

    // The rooms are cleared and the flag is reset before the chat listener is re-registered and
    // offline messages are pulled, so success is broadcast only after that setup.
    manager.chatRooms.clear();
    manager.isReconnecting = false;
    manager.connectionConfigureNetwork(false);
    QQ360Log.e(XMPPAPIManager.TAG, "reconnectionSuccessful:" + manager.connection.toString());
    QQ360Log.e(XMPPAPIManager.TAG, "是否已经连接 reconnectionSuccessful:" + manager.connection.isConnected());
    QQ360Log.e(XMPPAPIManager.TAG, "是否已经登录 reconnectionSuccessful:" + manager.connection.isAuthenticated());
    manager.setChatListener();
    manager.getOfflineMessage();

    Intent intentService1 = new Intent(Constant.Broadcast.NOTIFY_CONNECTION_SUCCESS);
    manager.context.sendBroadcast(intentService1);
  }
}

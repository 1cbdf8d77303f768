/*
 * Receives group chat packets, casts each one to Message and passes it to the manager's
 * handleIncomingMessage. A jabber:x:delay extension marks a delayed message, but it is only logged
 * and does not change how the message is handled.
 */
package com.brirevan.chat.network.utils;

import com.brirevan.common.utils.QQ360Log;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smackx.packet.DelayInformation;

class GroupMessageListener implements PacketListener {
  final XMPPAPIManager manager;

  GroupMessageListener(XMPPAPIManager manager) {
    this.manager = manager;
  }

  @Override public void processPacket(Packet packet) {
    Message message = (Message) packet;

    QQ360Log.e(XMPPAPIManager.TAG, "接收到群聊消息");
    DelayInformation inf = (DelayInformation) message.getExtension("x", "jabber:x:delay");
    if (inf != null) {
      QQ360Log.e(XMPPAPIManager.TAG, "离线消息----------------------------------");
    }
    manager.handleIncomingMessage(message);
  }
}

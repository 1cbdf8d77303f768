/*
 * Handles roster presence packets for the logged-in user. A subscribe from someone already in the
 * roster is accepted at once. A subscribe from anyone else becomes one stored friend-request
 * message, deduplicated by a database lookup and broadcast to the UI. A subscribed reply marks the
 * contact in the database and broadcasts the sender's jid, an unsubscribed reply removes the
 * roster item, and all other types are ignored.
 */
package com.brirevan.chat.network.utils;

import android.content.Intent;

import com.brirevan.chat.asmack.extensions.SubPresenceExtension;
import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.utils.MsgPresistener;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

import java.util.Date;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class PresenceListener implements PacketListener {
  final XMPPAPIManager manager;

  PresenceListener(XMPPAPIManager manager) {
    this.manager = manager;
  }

  @Override public void processPacket(Packet packet) {
    if (packet instanceof Presence) {
      Presence presence = (Presence) packet;
      String from = presence.getFrom();
      if (presence.getType() == Presence.Type.subscribe) {
        // An existing roster entry is treated as already approved, so the request is accepted
        // without storing anything.
        if (manager.hasRosterEntry(presence.getFrom())) {
          manager.acceptRosterRequest(presence.getFrom(), "", "");
        } else {
          QQ360Log.e(XMPPAPIManager.TAG, "收到好友申请" + from);
          SubPresenceExtension p = (SubPresenceExtension) presence.getExtension("user:nickname:name");
          // Falls back to the full sender jid when the packet carries no nickname extension.
          String name = p != null ? p.getName() : from;
          int count =
              DBManager.getInstance(manager.context).queryCheckMsgByUser(manager.loginUserId, from);
          QQ360Log.e(XMPPAPIManager.TAG, "已经在好友申请列表中：" + count);
          // A count above zero means a request from this sender is already stored, so repeated
          // subscribe packets add no new message and send no broadcast.
          if (count <= 0) {
            ChatEntity chatEntity = new ChatEntity();
            chatEntity.setContentType(-1);
            chatEntity.setDate(DateUtils.detaildateToLong(new Date()));
            chatEntity.setFileName("");
            chatEntity.setFilePath("");
            chatEntity.setFileSize("");
            chatEntity.setNickname("");
            chatEntity.setMessage(name + "申请加你为好友");
            // MsgType.check with content type -1 marks this stored row as a friend request rather
            // than an ordinary chat message.
            chatEntity.setMsgType(MsgEntity.MsgType.check);
            chatEntity.setType("IN");
            chatEntity.setUnReadCount(1);
            chatEntity.setUser(from);
            chatEntity.setNickname("");
            chatEntity.setUserName(name);
            MsgPresistener.savedMessageToDB(manager.context, manager.loginUserId, chatEntity, "0");

            Intent intent = new Intent(Constant.Broadcast.NOTIFY_RECIVER_MESSAGE);
            intent.putExtra("Msg", chatEntity);
            manager.context.sendBroadcast(intent);
          }
        }
      } else if (presence.getType() == Presence.Type.subscribed) {
        // Writes status 1 for this contact; HAD_DEAL_ROSTER_REQUEST then carries the sender's jid
        // under the extra "RosterJid".
        DBManager.getInstance(manager.context).updataFriendContact(manager.loginUserId, from, 1);
        Intent false_intent = new Intent(Constant.Broadcast.HAD_DEAL_ROSTER_REQUEST);
        false_intent.putExtra("RosterJid", from);
        manager.context.sendBroadcast(false_intent);
      } else if (presence.getType() == Presence.Type.unsubscribed) {
        QQ360Log.e(XMPPAPIManager.TAG, from + "拒绝了我的请求：unsubscribed");
        manager.removeRosterItem(from);
      } else if (presence.getType() == Presence.Type.unsubscribe) {
      }
    }
  }
}

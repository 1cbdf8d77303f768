/*
 * Saves one chat message and updates its conversation-list row through DBManager. The same
 * ContentValues feeds both inserts. The message row is written first with the real target. The
 * values are then adjusted and given a badge count for insertLastestChat.
 */
package com.brirevan.chat.utils;

import android.content.ContentValues;
import android.content.Context;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.database.DBManager;

public class MsgPresistener {
    
    public static void savedMessageToDB(Context context, String subject, ChatEntity entity, String readType) {
	
	ContentValues values = new ContentValues();
	values.put("userid", subject);
	values.put("nickname", entity.getNickname());
	values.put("targetID", entity.getUser());
	values.put("username", entity.getUserName());
	values.put("memberid", entity.getMemberId());
	values.put("content", entity.getMessage());
	values.put("date", entity.getDate());
	values.put("chattype", String.valueOf(entity.getMsgType()));
	values.put("type", entity.getType());
	values.put("msgtype", entity.getContentType());
	values.put("name", entity.getFileName());
	values.put("size", entity.getFileSize());
	values.put("path", entity.getFilePath());
	values.put("preview", entity.getPreview());
	values.put("read", readType);
	values.put("status", String.valueOf(entity.getStatus()));
	DBManager.getInstance(context).insertMessage(values);
	// Friend-request messages share one fixed target id in the conversation list, while the
	// message row above keeps the original target. The entity is changed too, so the caller sees
	// the new user.
	if (entity.getMsgType() == MsgEntity.MsgType.check) {
		values.put("targetID", "friend_apply_meg_id");
		entity.setUser("friend_apply_meg_id");
	}
	// Incoming messages add one to the stored unread count and outgoing ones keep it; getType()
	// must be non-null.
	if (entity.getType().equals("IN")) {
		values.put("badgecount", DBManager.getInstance(context).msgUnreadCount(subject, entity.getUser()) + 1);
	} else {
		values.put("badgecount", DBManager.getInstance(context).msgUnreadCount(subject, entity.getUser()));
	}
	DBManager.getInstance(context).insertLastestChat(values);
    }

}

/*
 * Receives incoming message broadcasts. A message from the open conversation's peer is appended to
 * the list and scrolled into view, unless it is a check-type message. A message from anyone else
 * raises an in-app notice built from the sender's name and the message text.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity.MsgType;
import com.brirevan.common.utils.AppMsgUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NewMessageReceiver extends BroadcastReceiver {
    final ChatWindowActivity activity;

    NewMessageReceiver(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Expects a ChatEntity under the "Msg" extra.
        ChatEntity entity = (ChatEntity) bundle.get("Msg");
        String from = entity.getUser();
        if (from.equals(activity.peerUser)) {// 当前聊天的人
            if (entity.getMsgType() != MsgType.check) {
                activity.chatEntities.add(entity);
                activity.chatAdapter.notifyDataSetChanged();
                // Selecting the last index scrolls the new message into view.
                activity.chatListView.setSelection(activity.chatEntities.size() - 1);
            }
        } else {// 其他人发来的,发送通知
            String content = entity.getUserName() + ": ";
            JSONObject jsonObject;
            // Group messages show the sender, nickname and raw text. Other messages are parsed as
            // JSON and show their "content" field.
            if (entity.getMsgType() == MsgType.groupchat) {
                content = content + entity.getNickname() + ":" + entity.getMessage();
            } else {
                try {
                    jsonObject = new JSONObject(entity.getMessage());
                    if (jsonObject == null) {
                        content = content + entity.getMessage();
                    } else {
                        // A JSON message without a "content" key also throws JSONException and
                        // falls back to the raw text, as does text that is not JSON.
                        content = content + jsonObject.getString("content");
                    }
                } catch (JSONException e) {
                    content = content + entity.getMessage();
                    e.printStackTrace();
                }
            }

            AppMsgUtils.showInfo(activity, content);

        }
    }
}

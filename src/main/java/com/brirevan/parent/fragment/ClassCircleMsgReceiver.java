/*
 * Keeps the class circle fragment's conversation list current from broadcasts. A badge-update
 * broadcast delegates to mergeLatestMessages. Any other broadcast carries a ChatEntity under the
 * Msg extra; it is copied into a MsgEntity and then either grouped into the single check entry or
 * merged into the matching conversation. Every path then sorts messages with MsgEntityComparator
 * and refreshes chatAdapter, so the comparator, not arrival order, sets the list order.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.chat.utils.MsgEntityComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 添加消息监听
class ClassCircleMsgReceiver extends BroadcastReceiver {

    final ClassCircleFragment classCircleFragment;

    ClassCircleMsgReceiver(ClassCircleFragment classCircleFragment) {
        this.classCircleFragment = classCircleFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(com.brirevan.im.Constant.Broadcast.NOTIFY_UPDATE_BADGE_VIEW)) {
            classCircleFragment.mergeLatestMessages();
        } else {
            // Created here so the first message can be added even when no list was loaded before.
            if (classCircleFragment.messages == null)
                classCircleFragment.messages = new ArrayList();

            // Any action other than the badge update is treated as a message broadcast and must
            // carry a ChatEntity under Msg.
            ChatEntity entity_temp = (ChatEntity) intent.getExtras().get("Msg");
            MsgEntity msgEntity = new MsgEntity();
            msgEntity.setBadgeCount(entity_temp.getUnReadCount());
            msgEntity.setContent(entity_temp.getMessage());
            msgEntity.setDate(entity_temp.getDate());
            msgEntity.setMsgType(entity_temp.getMsgType());
            msgEntity.setUserID(entity_temp.getUser());
            msgEntity.setUserName(entity_temp.getUserName());
            msgEntity.setNickname(entity_temp.getNickname());

            // 校验消息
            if (entity_temp.getMsgType() == MsgEntity.MsgType.check) {
                // All check messages share one entry with the fixed user id check, whose
                // msgEntities list holds each individual request.
                MsgEntity checkMsg = null;
                for (MsgEntity messageEntity : classCircleFragment.messages) {
                    if (messageEntity.getMsgType() == MsgEntity.MsgType.check) {
                        checkMsg = messageEntity;
                        break;
                    }
                }
                if (checkMsg == null) {
                    // 数据为空
                    checkMsg = new MsgEntity();
                    // A new group starts at a badge of 1 with the first request's content.
                    checkMsg.setBadgeCount(1);
                    checkMsg.setContent(msgEntity.getContent());
                    checkMsg.setDate(entity_temp.getDate());
                    checkMsg.setMsgType(MsgEntity.MsgType.check);
                    checkMsg.setUserID("check");
                    checkMsg.setUserName(entity_temp.getUserName());

                    ArrayList<MsgEntity> msgEntities = new ArrayList<MsgEntity>();
                    msgEntities.add(msgEntity);

                    checkMsg.setMsgEntities(msgEntities);

                    classCircleFragment.messages.add(checkMsg);
                } else {
                    // 数据不为空
                    checkMsg.setBadgeCount(checkMsg.getBadgeCount() + 1);
                    // E.g. a badge of 1 becomes 2, and the content becomes a summary naming the
                    // latest sender; a group whose badge was 0 reaches 1 and keeps its old text.
                    if (checkMsg.getBadgeCount() > 1)
                        checkMsg.setContent(msgEntity.getUserName() + "等人申请加你为好友");

                    checkMsg.getMsgEntities().add(msgEntity);
                }
            } else {
                // contains uses MsgEntity's equals, while the loop below matches on user id; if no
                // user id matches, nothing is updated.
                if (classCircleFragment.messages.contains(msgEntity)) {
                    // 已存在
                    for (MsgEntity messageEntity : classCircleFragment.messages) {
                        if (messageEntity.getUserID().equals(entity_temp.getUser())) {
                            messageEntity.setDate(entity_temp.getDate());
                            messageEntity.setMsgType(entity_temp.getMsgType());
                            messageEntity.setContent(entity_temp.getMessage());
                            messageEntity.setNickname(entity_temp.getNickname());
                            // Each new message adds one to this conversation's badge, ignoring the
                            // unread count carried by the incoming entity.
                            messageEntity.setBadgeCount(messageEntity.getBadgeCount() + 1);

                            break;
                        }
                    }
                } else {
                    // A new conversation keeps the incoming unread count as its badge.
                    classCircleFragment.messages.add(msgEntity);
                }
            }
        }

        /**
         * 排序
         */
        Collections.sort(classCircleFragment.messages, new MsgEntityComparator());

        classCircleFragment.chatAdapter.notifyDataSetChanged();
    }

}

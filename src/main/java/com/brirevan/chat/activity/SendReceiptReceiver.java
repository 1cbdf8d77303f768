/*
 * Applies a send-receipt broadcast to the chat list. It finds the first message whose id matches
 * "MsgID", marks it sent or failed, updates its date, saves both to the database and refreshes the
 * list.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.entity.ChatEntity.SEND_STATUS;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

import java.util.Iterator;

class SendReceiptReceiver extends BroadcastReceiver {
    final ChatWindowActivity activity;

    SendReceiptReceiver(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getExtras().getInt("status");
        String msgID = intent.getExtras().getString("MsgID");

        String date = intent.getExtras().getString("time");
        // Any status other than the fail constant counts as sent. A failure also drops the receipt
        // time, so the message keeps its own date.
        SEND_STATUS sendStatus = SEND_STATUS.sended;
        if (status == Constant.RESPONSE_STATUS_FAIL) {
            sendStatus = SEND_STATUS.fail;
            date = null;
        }
        QQ360Log.e("ChatWindowActivity", "收到回执广播：" + msgID);
        Iterator<ChatEntity> iterator = activity.chatEntities.iterator();
        while (iterator.hasNext()) {
            ChatEntity entity = iterator.next();
            if (entity.getOfMsgID().equals(msgID)) {
                entity.setStatus(sendStatus);
                // The previous date is passed to the database along with the new one. On failure
                // the new date argument is null.
                String preDate = entity.getDate();
                entity.setDate(date == null ? entity.getDate() : date);

                DBManager.getInstance(context).updateMsgStatusAndDate(
                        activity.loginUid, entity.getUser(),
                        String.valueOf(entity.getStatus()), date, preDate);
                // The loop stops at the first match. The list is refreshed even when no entry
                // matched.
                break;
            }
        }

        activity.chatAdapter.notifyDataSetChanged();
    }
}

/*
 * Reacts to two room broadcasts for the chat screen. When the room is destroyed or the user is
 * removed, it shows an alert whose OK button closes the screen. When leaving the room has been
 * handled, it closes the screen at once.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.im.Constant.Broadcast;

import java.util.HashMap;

class RoomDestroyReceiver extends BroadcastReceiver {
    final ChatWindowActivity activity;

    RoomDestroyReceiver(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Broadcast.ROOM_DESTORY_OR_DELETED)) {
            @SuppressWarnings("unchecked")
            HashMap<String, String> info = (HashMap<String, String>) intent
                    .getExtras().get("info");
            // Expects a map extra "info" with "type" and "name" keys. A type of "destory" selects
            // the dissolved-group text naming the group; any other value selects the
            // removed-from-class text.
            String type = info.get("type");
            String groupName = info.get("name");

            String message = null;
            if (type.equals("destory")) {
                message = "群组" + "(" + groupName + ")" + "被群主删除解散了";
            } else {
                message = "你已被移出本班级";
            }

            // The alert's listener reaches this receiver's activity to finish it on OK.
            AlertPromptManager.getInstance().showAlertDialog(activity, "提示", message,
                    new AlertDismissListener(this));
        } else if (action.equals(Broadcast.LEAVE_ROOM_HANDLER_DONE)) {
            activity.finish();
        }
    }
}

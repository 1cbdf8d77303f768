/*
 * Broadcast receiver that copies the "isShowEdit" boolean extra into the chat activity's
 * audio-mode flag and logs each receipt.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;

class EditViewReceiver extends BroadcastReceiver {
    final ChatWindowActivity activity;

    EditViewReceiver(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        QQ360Log.e("ChatWindowActivity", "接收到ISSHOWEDITEVIEW");
        // A missing extra gives false.
        activity.isAudioMode = intent.getBooleanExtra("isShowEdit", false);
    }
}

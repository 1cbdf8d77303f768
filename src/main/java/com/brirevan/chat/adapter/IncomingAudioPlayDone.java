/*
 * Completion callback for incoming voice playback: it restores the incoming bubble's static play
 * icon and broadcasts AUDIO_PLAY_STATUS_CHANGE through the adapter's context, matching the
 * broadcast sent when playback starts.
 */
package com.brirevan.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.qq360.im.R;
import com.brirevan.chat.utils.MediaManager;
import com.brirevan.im.Constant;

class IncomingAudioPlayDone implements MediaManager.AudioPlayDone {
    /**
     * Gives access to the adapter's context for the broadcast.
     */
    final ChatWindowAdapter adapter;
    final ImageView imageView;

    IncomingAudioPlayDone(ChatWindowAdapter adapter, ImageView finalPlayImage) {
        this.adapter = adapter;
        this.imageView = finalPlayImage;
    }

    @Override
    public void audioPlayCompletion() {
        imageView.setImageResource(R.drawable.qvip_bubble_aio_ptt_record_friend_nor);
        Intent i = new Intent(Constant.Broadcast.AUDIO_PLAY_STATUS_CHANGE);
        adapter.context.sendBroadcast(i);
    }
}

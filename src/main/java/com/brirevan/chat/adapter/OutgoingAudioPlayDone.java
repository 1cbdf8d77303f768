/*
 * Completion callback for outgoing voice playback: like the incoming one, but it restores the
 * user-side play icon before broadcasting AUDIO_PLAY_STATUS_CHANGE through the adapter's context.
 */
package com.brirevan.chat.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.qq360.im.R;
import com.brirevan.chat.utils.MediaManager;
import com.brirevan.im.Constant;

class OutgoingAudioPlayDone implements MediaManager.AudioPlayDone {
    final ChatWindowAdapter adapter;
    /**
     * The icon view that the click handler animated, reset when playback ends.
     */
    final ImageView imageView;

    OutgoingAudioPlayDone(ChatWindowAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void audioPlayCompletion() {
        imageView.setImageResource(R.drawable.qvip_bubble_aio_ptt_record_user_nor);
        Intent i = new Intent(Constant.Broadcast.AUDIO_PLAY_STATUS_CHANGE);
        adapter.context.sendBroadcast(i);
    }
}

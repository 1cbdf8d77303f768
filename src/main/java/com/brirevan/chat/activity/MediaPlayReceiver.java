/*
 * Broadcast receiver that keeps the playback mode controls in step with the media player. While
 * audio plays, the mode bar is shown; otherwise the audio manager returns to normal mode, the
 * speaker icon and label reset, and the bar hides.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.qq360.im.R;
import com.brirevan.chat.utils.MediaManager;

class MediaPlayReceiver extends BroadcastReceiver {
    final ChatWindowActivity activity;

    MediaPlayReceiver(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isPlay = MediaManager.getInstance().isPlay();
        if (isPlay) {
            activity.playModeLayout.setVisibility(View.VISIBLE);
        } else {
            // Normal mode is the state the speaker toggle shows with this icon and the "免提" label.
            activity.audioManager.setMode(AudioManager.MODE_NORMAL);
            activity.playModeIcon.setImageResource(R.drawable.aio_speaker_phone_over);
            activity.playModeText.setText("免提");
            activity.playModeLayout.setVisibility(View.GONE);
        }
    }
}

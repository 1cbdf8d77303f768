/*
 * Click handler that switches voice playback between earpiece and speaker by toggling the audio
 * manager between in-call and normal mode, and updates the icon and label to match.
 */
package com.brirevan.chat.activity;

import android.media.AudioManager;
import android.view.View;

import com.qq360.im.R;

class SpeakerToggleListener implements View.OnClickListener {
    final ChatWindowActivity activity;

    SpeakerToggleListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Normal mode goes to the earpiece: speaker off, volume keys on the voice-call stream,
        // mode set to in-call.
        if (activity.audioManager.getMode() == AudioManager.MODE_NORMAL) {
            activity.audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
            activity.playModeIcon.setImageResource(R.drawable.aio_speaker_phone_nor);
            activity.playModeText.setText("听筒");
        } else if (activity.audioManager.getMode() == AudioManager.MODE_IN_CALL) {
            activity.audioManager.setSpeakerphoneOn(true);
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            activity.audioManager.setMode(AudioManager.MODE_NORMAL);
            activity.playModeIcon.setImageResource(R.drawable.aio_speaker_phone_over);
            activity.playModeText.setText("免提");
        }
    }
}

/*
 * MediaPlayer that reports every stop() to its AudioPlayDone listener before stopping, so
 * MediaManager callers learn of interrupted playback.
 */
package com.brirevan.chat.utils;

import android.media.MediaPlayer;

public class ZBMediaPlayer extends MediaPlayer {

    public MediaManager.AudioPlayDone listener;

    public void setListener(MediaManager.AudioPlayDone listener) {
           this.listener = listener;
    }

    @Override
    public void stop() {
          // setListener must have run first; the listener is called without a null check.
          listener.audioPlayCompletion();
          super.stop();
    }
}

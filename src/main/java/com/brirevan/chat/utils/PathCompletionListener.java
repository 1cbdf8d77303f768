/*
 * Forwards MediaPlayer completion to the AudioPlayDone callback registered by
 * MediaManager.playMusic(String, ...); the callback must be non-null.
 */
package com.brirevan.chat.utils;

import android.media.MediaPlayer;

class PathCompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaManager mediaManager;
    final MediaManager.AudioPlayDone callback;

    PathCompletionListener(MediaManager mediaManager, MediaManager.AudioPlayDone callback) {
	this.mediaManager = mediaManager;
	this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	callback.audioPlayCompletion();
    }
}

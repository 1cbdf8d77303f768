/*
 * Forwards MediaPlayer completion to the AudioPlayDone callback that
 * MediaManager.playMusic(FileDescriptor, ...) registers, so the caller learns its clip ended; the
 * callback must be non-null, because it is called without a check.
 */
package com.brirevan.chat.utils;

import android.media.MediaPlayer;

class DescriptorCompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaManager mediaManager;
    final MediaManager.AudioPlayDone callback;

    DescriptorCompletionListener(MediaManager mediaManager, MediaManager.AudioPlayDone listener) {
	this.mediaManager = mediaManager;
	this.callback = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	callback.audioPlayCompletion();
    }
}

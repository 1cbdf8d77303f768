/*
 * Releases the throwaway player from playLocalAudio once its sound finishes, freeing its native
 * resources.
 */
package com.brirevan.chat.utils;

import android.media.MediaPlayer;

final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

    final MediaPlayer player;

    PlayerReleaseListener(MediaPlayer player) {
	this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
	player.release();

    }
}

/*
 * Plays voice audio through one shared ZBMediaPlayer and short bundled sounds through throwaway
 * players. playMusic stops and resets the shared player, loads the new source, starts it and
 * registers the caller's AudioPlayDone for natural completion and for stop(). Because
 * ZBMediaPlayer.stop() notifies the stored listener, starting a new clip or calling stopPlay tells
 * the previous caller its clip ended. Errors while starting reach the caller the same way.
 */
package com.brirevan.chat.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class MediaManager {

	public static interface AudioPlayDone {
		void audioPlayCompletion();
	}

	private static volatile MediaManager instance = null;
	private ZBMediaPlayer player;

	private MediaManager() {
		player = new ZBMediaPlayer();
	}

	public static MediaManager getInstance() {
		if (instance == null) {
			synchronized (MediaManager.class) {
				instance = new MediaManager();
			}
		}
		return instance;
	}

	/**
	 * Each call creates its own player for a raw resource id; PlayerReleaseListener releases it
	 * when playback ends.
	 */
	public static void playLocalAudio(Context context, int audioId) {

		MediaPlayer localPlayer = MediaPlayer.create(context, audioId);
		localPlayer.setLooping(false);
		localPlayer.seekTo(0);
		localPlayer.setOnCompletionListener(new PlayerReleaseListener(localPlayer));
		try {
			localPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		localPlayer.start();
	}

	public boolean isPlay() {
		return player.isPlaying();
	}

	/**
	 * Order matters: stop() here notifies the previous listener before setListener replaces it.
	 * Any failure, e.g. an unreadable descriptor, calls listener directly so the caller is not
	 * left waiting.
	 */
	public void playMusic(FileDescriptor fd, final AudioPlayDone listener) {
		try {

			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.setDataSource(fd);
			player.prepare();
			player.start();
			player.setOnCompletionListener(new DescriptorCompletionListener(this, listener));
			player.setListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.audioPlayCompletion();
			}
		}
	}

	/**
	 * Same sequence for a path or URI string, using PathCompletionListener.
	 */
	public void playMusic(String fd, final AudioPlayDone listener) {
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.setDataSource(fd);
			player.prepare();
			player.start();
			player.setOnCompletionListener(new PathCompletionListener(this, listener));
			player.setListener(listener);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.audioPlayCompletion();
			}
		}
	}

	/**
	 * 设置扬声器播放
	 */
	public void setPlayMode(int type) {
		// type is an AudioManager stream constant; the player is prepared again after the change.
		player.setAudioStreamType(type);
		try {
			player.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * reset() returns the player to idle so the next playMusic can set a source; only stop()
	 * notifies the listener.
	 */
	public void stopPlay() {
		if (player.isPlaying()) {
			player.stop();
		}
		player.reset();
	}

}

/*
 * Records microphone audio as AMR-NB in a 3GP file through one MediaRecorder. recorder is non-null
 * only while a recording is running. start() does nothing if already recording, and stop() does
 * nothing if not. Any failure in start releases the recorder, so start can be tried again.
 */
package com.brirevan.common.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音：用麦克风录AMR语音到文件，录音时可取音量
 */
public class SoundMeter {

	/** 把最大振幅（0-32767）换算成约0-12的音量级别 */
	private static final double AMPLITUDE_DIVISOR = 2700.0;

	private MediaRecorder recorder;

	/**
	 * 开始录音到 dir + fileName
	 */
	public void start(String dir, String fileName) {
		if (recorder != null) {
			return;
		}
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		recorder = new MediaRecorder();
		try {
			// MediaRecorder needs this order: source, format, encoder, output file, prepare,
			// start. Reordering them makes the calls throw IllegalStateException.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(new File(folder, fileName).getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (IOException e) {
			QQ360Log.e("SoundMeter", "录音启动失败：" + e.toString());
			release();
		} catch (RuntimeException e) {
			QQ360Log.e("SoundMeter", "录音启动失败：" + e.toString());
			release();
		}
	}

	/**
	 * 停止录音
	 */
	public void stop() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// 录音时间太短时 stop 会失败，文件无效
			QQ360Log.e("SoundMeter", "录音停止失败：" + e.toString());
		}
		release();
	}

	/**
	 * 上次取值以来的最大音量，约0-12；没在录音时为0
	 */
	public double getAmplitude() {
		if (recorder == null) {
			return 0;
		}
		// Example: a maximum amplitude of 13500 gives 5.0, and the ceiling 32767 gives about 12.1.
		return recorder.getMaxAmplitude() / AMPLITUDE_DIVISOR;
	}

	/**
	 * Needs a non-null recorder. Every caller reaches it only with a live recorder.
	 */
	private void release() {
		recorder.release();
		recorder = null;
	}
}

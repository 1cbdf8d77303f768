/*
 * Samples the chat window's sound meter, updates the volume icon with that amplitude, then reposts
 * the window's sampleRunnable on its handler after 300 ms.
 */
package com.brirevan.chat.activity;

class AmplitudeRunnable implements Runnable {

    final ChatWindowActivity chatWindow;

    AmplitudeRunnable(ChatWindowActivity chatWindow2) {
        chatWindow = chatWindow2;
    }

    @Override
    public void run() {
        double ratio = chatWindow.soundMeter.getAmplitude();

        chatWindow.updateVolumeIcon(ratio);
        chatWindow.handler.postDelayed(chatWindow.sampleRunnable, 300);
    }
}

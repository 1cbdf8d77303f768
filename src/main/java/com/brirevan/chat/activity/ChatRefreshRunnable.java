/*
 * Runnable that stops the chat window's sound meter when it runs; it holds no state of its own.
 */
package com.brirevan.chat.activity;

class ChatRefreshRunnable implements Runnable {

    final ChatWindowActivity chatWindow;

    ChatRefreshRunnable(ChatWindowActivity chatWindow2) {
        chatWindow = chatWindow2;
    }

    @Override
    public void run() {
        chatWindow.stopSoundMeter();
    }
}

/*
 * Timer task that sends message 1 to the chat window's updateHandler on each run, moving the work
 * from the timer thread onto that handler's thread.
 */
package com.brirevan.chat.activity;

import java.util.TimerTask;

class PollTimerTask extends TimerTask {

    final ChatWindowActivity chatWindow;

    PollTimerTask(ChatWindowActivity chatWindow2) {
        super();
        chatWindow = chatWindow2;
    }

    @Override
    public void run() {
        chatWindow.updateHandler.sendEmptyMessage(1);
    }
}

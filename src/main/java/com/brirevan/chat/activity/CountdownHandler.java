/*
 * Counts down the chat window's recording time, one step per message: it decrements
 * recordSecondsLeft, shows the remaining seconds during the last ten, and at zero ends the
 * recording, resets the button and cancels the timer.
 */
package com.brirevan.chat.activity;

import android.os.Handler;
import android.os.Message;

import com.qq360.im.R;

class CountdownHandler extends Handler {

    final ChatWindowActivity chatWindow;

    CountdownHandler(ChatWindowActivity chatWindow2) {
        super();
        chatWindow = chatWindow2;
    }

    @Override
    public void handleMessage(Message msg) {
        // Example: at 11, one message leaves 10 and shows the hint; ten more messages reach 0 and
        // take the finish branch.
        chatWindow.recordSecondsLeft--;
        
        // 显示剩余时间提示（最后10秒）
        if (chatWindow.recordSecondsLeft <= 10 && chatWindow.recordSecondsLeft > 0) {
            chatWindow.timeAlertText.setText("还可以说" + chatWindow.recordSecondsLeft + "秒");
        }
        
        // 时间到，自动发送
        if (chatWindow.recordSecondsLeft <= 0) {
            chatWindow.releaseHintShown = true;
            chatWindow.recordAudioButton.setText("按住说话");
            chatWindow.recordAudioButton.setBackgroundResource(R.drawable.press_speak_nomal);
            chatWindow.finishRecording();
            chatWindow.cancelRecordTimer();
            chatWindow.timeAlertText.setText("向上滑动，取消发送");
        }
    };
}

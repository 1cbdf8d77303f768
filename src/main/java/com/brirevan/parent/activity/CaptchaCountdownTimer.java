/*
 * Countdown that drives the SMS code button on UpdateLoginPhoneActivity: each tick shows the
 * seconds left, and finishing restores the retry text, clickability and green color.
 */
package com.brirevan.parent.activity;

import android.os.CountDownTimer;

import com.brirevan.parent.R;

class CaptchaCountdownTimer extends CountDownTimer {
    final UpdateLoginPhoneActivity activity;

    public CaptchaCountdownTimer(UpdateLoginPhoneActivity updateLoginPhoneActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = updateLoginPhoneActivity;
    }

    @Override
    public void onFinish() {
        this.activity.checkPhoneButton.setText("重新获取");
        this.activity.checkPhoneButton.setClickable(true);
        this.activity.checkPhoneButton.setTextColor(this.activity.getResources().getColor(R.color.green));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, e.g. 59500 ms shows "59秒后重新获取".
        this.activity.checkPhoneButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }
}

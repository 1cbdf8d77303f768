/*
 * Drives RegisterActivity's get-code button while a wait runs. Each tick shows the whole seconds
 * left, and the end restores the button's text, click state and colour.
 */
package com.brirevan.parent.activity;

import android.os.CountDownTimer;

class RegisterAuthCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    public RegisterAuthCodeCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getAuthcodeBtn.setText("重新获取");
        activity.getAuthcodeBtn.setClickable(true);
        activity.getAuthcodeBtn.setTextColor(activity.getResources().getColor(2131361960));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59500 ms left shows as 59 seconds.
        activity.getAuthcodeBtn.setText((millisUntilFinished / 1000) + "秒后重新获取");
    }
}

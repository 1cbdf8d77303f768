/*
 * Counts down before the code button can be pressed again: each tick shows the whole seconds left,
 * and the end restores the label, clickability and green colour.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import android.os.CountDownTimer;

/**
 * 点击获取验证码之后需要等待倒计时结束才可以重新发送
 */
class ForgetPasswordCountDownTimer extends CountDownTimer {

	final ForgetPasswordActivity activity;
	public ForgetPasswordCountDownTimer(ForgetPasswordActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getAuthcodeBtn.setText("重新获取");
		activity.getAuthcodeBtn.setClickable(true);
		activity.getAuthcodeBtn.setTextColor(activity.getResources().getColor(R.color.green));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,500 ms left shows as 59.
		activity.getAuthcodeBtn.setText((millisUntilFinished / 1000)+"秒后重新获取");		
	}

}

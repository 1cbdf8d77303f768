/*
 * Sends taps on the get-code button to the activity's getAuthcodeBtnClicked; the debouncing base
 * class drops rapid repeat taps, so one tap starts one request.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 获取验证码
 */
class ForgetPasswordAuthcodeClickListener extends DebouncingOnClickListener {

	final ForgetPasswordActivity$$ViewInjector injector;
	final ForgetPasswordActivity activity;
	
	ForgetPasswordAuthcodeClickListener(ForgetPasswordActivity$$ViewInjector injector,ForgetPasswordActivity activity){
		this.injector = injector;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.getAuthcodeBtnClicked();
	}

}

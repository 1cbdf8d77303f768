/*
 * Sends taps on the submit button to the activity's postpasswordBtnClicked; the debouncing base
 * class drops rapid repeat taps so one press posts once.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 修改密码
 */
class ForgetPasswordPostClickListener extends DebouncingOnClickListener {

	final ForgetPasswordActivity$$ViewInjector injector;
	final ForgetPasswordActivity activity;
	
	ForgetPasswordPostClickListener(ForgetPasswordActivity$$ViewInjector injector,ForgetPasswordActivity activity){
		this.injector = injector;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.postpasswordBtnClicked();
	}

}

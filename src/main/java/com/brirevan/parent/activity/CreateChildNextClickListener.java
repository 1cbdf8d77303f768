/*
 * Passes taps on the next button to the activity's nextBtnClicked; the debouncing base class drops
 * rapid repeat taps before doClick runs.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 下一步按钮点击事件
 */
class CreateChildNextClickListener extends DebouncingOnClickListener {

	final CreateChildActivity$$ViewInjector injector;
	final CreateChildActivity activity;
	
	CreateChildNextClickListener(CreateChildActivity$$ViewInjector injector,CreateChildActivity activity){
		this.injector = injector;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.nextBtnClicked();
	}

}

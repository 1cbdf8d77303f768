/*
 * Forwards each change of the male option to the activity, passing isChecked unchanged, so
 * unchecking is reported as well as checking.
 */
package com.brirevan.parent.activity;

import android.widget.CompoundButton;

/**
 * 选择性别按钮点击事件
 */
class CreateChildMaleCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CreateChildActivity$$ViewInjector injector;
	final CreateChildActivity activity;
	
	CreateChildMaleCheckListener(CreateChildActivity$$ViewInjector injector,CreateChildActivity activity){
		this.injector = injector;
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.selectuserSexMale(isChecked);
	}

}

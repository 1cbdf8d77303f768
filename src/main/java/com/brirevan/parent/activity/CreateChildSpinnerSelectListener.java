/*
 * Relays a role choice from the spinner to the activity, giving it the spinner and the selected
 * position. The finder casts the AdapterView parameter to Spinner before the call.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife.Finder;

/**
 * 创建孩子账号角色选择事件
 */
class CreateChildSpinnerSelectListener implements AdapterView.OnItemSelectedListener {

	final CreateChildActivity$$ViewInjector injector;
	final CreateChildActivity activity;
	final Finder finder;
	
	CreateChildSpinnerSelectListener(CreateChildActivity$$ViewInjector injector,CreateChildActivity activity,Finder finder){
		this.injector = injector;
		this.activity = activity;
		this.finder = finder;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectuserType(finder.<Spinner>castParam(parent, "onItemSelected", 0, "selectuserType", 0), position);
	}

	/**
	 * A cleared selection is ignored, so the activity keeps the last role it was given.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
}

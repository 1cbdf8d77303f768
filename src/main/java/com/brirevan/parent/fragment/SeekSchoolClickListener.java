/*
 * Click handler that starts SeekSchoolActivity, using the fragment's activity as the intent's
 * context and the fragment to launch it.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.view.View;

import com.brirevan.parent.activity.SeekSchoolActivity;

class SeekSchoolClickListener implements View.OnClickListener{
	final ClassCircleFragment fragment;
	
	SeekSchoolClickListener(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),SeekSchoolActivity.class);
		fragment.startActivity(intent);

	}

}

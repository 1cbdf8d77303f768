/*
 * Shows a date picker for the child's birthday, opening on the date held in the activity's
 * calendar; the chosen date goes to the activity's date set listener.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * 生日时间选择按钮的点击事件
 */
class CreateChildDatePickClickListener implements View.OnClickListener{

	final CreateChildActivity activity;
	
	CreateChildDatePickClickListener(CreateChildActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity,activity.dateSetListener, activity.calendar.get(Calendar.YEAR),activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
	}

}

/*
 * Writes the picked birthday into the text field and into the activity's calendar, so the next
 * picker opens on it.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 选择日期完成
 */
class CreateChildDateSetListener implements DatePickerDialog.OnDateSetListener {

	final CreateChildActivity activity;
	
	CreateChildDateSetListener(CreateChildActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The month arrives zero-based and gets 1 added for display: (2015, 2, 5) shows as
		// 2015-3-5, with no zero padding.
		activity.birthdayText.setText(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
		activity.calendar.set(Calendar.YEAR, year);
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	}

}

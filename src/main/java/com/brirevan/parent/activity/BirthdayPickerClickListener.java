/*
 * Opens a DatePickerDialog for MyChlidActivity, preset to the activity's calendar date, which
 * reports picks to the activity's dateSetListener.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class BirthdayPickerClickListener implements View.OnClickListener {

    final MyChlidActivity activity;

    BirthdayPickerClickListener(MyChlidActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Each click builds a new dialog, so the preset follows the last accepted date.
        activity.
                datePickerDialog = new DatePickerDialog(activity, activity.dateSetListener,
                activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
        activity.datePickerDialog.show();
    }
}

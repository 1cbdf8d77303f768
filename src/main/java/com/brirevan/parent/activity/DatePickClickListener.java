/*
 * Opens a date picker seeded from activity.calendar. The chosen date is delivered to
 * activity.dateSetListener. Calendar.MONTH is zero-based, which is the form DatePickerDialog
 * expects, so the month is passed through unchanged.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickClickListener implements View.OnClickListener {
    final PostAlbumsActivity activity;

    DatePickClickListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(activity, activity.dateSetListener, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH),
                activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

/*
 * Handles a date picked in PostAlbumsActivity's date dialog by showing it in the activity's
 * dateText and copying it into the activity's shared calendar.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class AlbumDateSetListener implements DatePickerDialog.OnDateSetListener {

    final PostAlbumsActivity activity;

    AlbumDateSetListener(PostAlbumsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, so it is shown plus one; a pick of month 0 displays as 1月.
        activity.dateText.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, monthOfYear);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }
}

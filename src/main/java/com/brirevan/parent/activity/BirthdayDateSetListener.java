/*
 * Checks a birthday picked in MyChlidActivity's date dialog against today. A date up to and
 * including today is shown in birthdayText as year-month-day and stored in the activity's
 * calendar. A later date leaves both unchanged and shows an auto-dismissing prompt instead.
 */
package com.brirevan.parent.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brirevan.common.view.AlertPromptManager;

import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    final MyChlidActivity activity;

    BirthdayDateSetListener(MyChlidActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Today's day, 0-based month and year are stored in selectedTime, endTime and startTime, then
        // compared field by field with the picked date.
        activity.selectedTime=Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        activity.endTime=Calendar.getInstance().get(Calendar.MONTH);
        activity.startTime=Calendar.getInstance().get(Calendar.YEAR);
        // 所选日期不能晚于今天
        if(activity.startTime>year
                ||(activity.startTime==year&&(activity.endTime>monthOfYear
                ||(activity.endTime==monthOfYear&&activity.selectedTime>=dayOfMonth)))){
            // This branch runs for an earlier year, the same year with an earlier month, or the
            // same month with a day not after today; today passes and tomorrow fails.
            activity.birthdayText.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            activity.calendar.set(Calendar.YEAR, year);
            activity.calendar.set(Calendar.MONTH, monthOfYear);
            activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }else{
            AlertPromptManager.getInstance().showAutoDismiss("请输入今日之前有效日期");
        }
    }
}

/*
 * Opens NoticeDetailActivity from NoticeActivity on click; the intent carries no extras, so no
 * item identifier is passed from here.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

class NoticeClickListener implements View.OnClickListener {
    final NoticeActivity activity;
    NoticeClickListener(NoticeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        final Intent intent=new Intent(activity,NoticeDetailActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Opens SchoolActivity for the current child's school when the title is tapped, reaching the
 * activity through the MainPageChangeListener that created this listener.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brirevan.data.service.AccountDataService;

class SchoolClickListener implements View.OnClickListener {

    final MainPageChangeListener pageListener ;

    SchoolClickListener(MainPageChangeListener pagerChangeListener){
        this.pageListener = pagerChangeListener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pageListener.activity,SchoolActivity.class);
        AccountDataService accountDataService=AccountDataService.getInstance();
        Long schoolid = accountDataService.getChildSchooolid_current();
        Log.e("schoolId",""+schoolid);
        intent.putExtra("schoolid", schoolid + "");
        // A null or -1 school id starts nothing. The id travels as a string extra, so 42 becomes
        // "42".
        if(schoolid!=null&&schoolid.intValue()!=-1)        pageListener.activity.startActivity(intent);
    }
}

/*
 * Handler that, on message 1, builds a new TagListAdapter over the activity's current tagList and
 * attaches it to the list view; it ignores every other message.
 */
package com.brirevan.common.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.adapter.TagListAdapter;


class TagListHandler extends Handler {

    TagListHandler(TagListActivity tagListActivity) {
        super();
        activity = tagListActivity;
    }

    public void handleMessage(Message msg)
    {
        if(msg.what == 1)
        {
            activity.adapter = new TagListAdapter(activity.tagList, activity);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    final TagListActivity activity;

}

/*
 * Click handler that returns the chosen tags to the caller. It bundles the selected names and ids,
 * sets result -1 (RESULT_OK) and finishes.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;


class TagListConfirmClickListener
    implements android.view.View.OnClickListener
{

    TagListConfirmClickListener(TagListActivity tagListActivity) {
        super();
        activity = tagListActivity;
    }

    public void onClick(View v)
    {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putStringArrayList("tags", (ArrayList)activity.selectedTags);
        // tagNames holds the id strings that TagListItemClickListener adds, which is why it goes
        // under the ids key; both lists must be ArrayList instances for these casts to succeed.
        mBundle.putStringArrayList("ids", (ArrayList)activity.tagNames);
        mIntent.putExtras(mBundle);
        activity.setResult(-1, mIntent);
        activity.finish();
    }

    final TagListActivity activity;
}

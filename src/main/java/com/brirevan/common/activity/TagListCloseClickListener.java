/*
 * Click handler that closes the tag list without setting a result, finishing the activity with the
 * push-right slide animation.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.library.R;


class TagListCloseClickListener
    implements android.view.View.OnClickListener
{

    TagListCloseClickListener(TagListActivity tagListActivity) {
        super();
        activity = tagListActivity;
    }

    public void onClick(View v)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final TagListActivity activity;
}

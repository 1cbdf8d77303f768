/*
 * Opens TagListActivity to choose a tag for the album post. It passes types "1" and the activity's
 * school type, and starts the activity for result with request code 10030, which the post
 * activity's result handling must match.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.activity.TagListActivity;

class OpenTagListButtonListener implements View.OnClickListener {
    final PostAlbumsActivity activity;

    OpenTagListButtonListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagListActivity.class);
        intent.putExtra("types", "1");
        intent.putExtra("schooltype",activity.schoolType.value());
        activity.startActivityForResult(intent, 10030);
    }
}

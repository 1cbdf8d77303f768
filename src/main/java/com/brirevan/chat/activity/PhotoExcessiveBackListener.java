/*
 * Back-text click handler for the preview screen: finishes it with only a slide-out animation and,
 * unlike the back key, leaves the compressed cache file in place.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class PhotoExcessiveBackListener implements View.OnClickListener {

    final PhotoExcessiveActivity activity;

    PhotoExcessiveBackListener(PhotoExcessiveActivity photoExcessiveActivity) {
        activity = photoExcessiveActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0,R.anim.push_right_out);
    }
}

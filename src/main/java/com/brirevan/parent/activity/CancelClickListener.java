/*
 * Cancels album posting by recording the albums_post_cancel analytics event through MobclickAgent,
 * then finishing PostAlbumsActivity without publishing.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CancelClickListener implements View.OnClickListener {

    final PostAlbumsActivity activity;

    CancelClickListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "albums_post_cancel");
        activity.finish();
    }
}

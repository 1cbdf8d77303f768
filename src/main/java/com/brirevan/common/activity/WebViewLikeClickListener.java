/*
 * Click handler that calls the activity's submitReview with the user's uid and the notice id, both
 * converted to strings before the call.
 */
package com.brirevan.common.activity;

import android.view.View;


class WebViewLikeClickListener
    implements android.view.View.OnClickListener
{

    WebViewLikeClickListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void onClick(View v)
    {
        activity.submitReview((new StringBuilder(String.valueOf(activity.uid))).toString(), (new StringBuilder(String.valueOf(activity.notice.getId()))).toString());
    }

    final WebViewActivity activity;
}

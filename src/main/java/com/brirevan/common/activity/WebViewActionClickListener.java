/*
 * Click handler that calls the web view activity's sendLike with the user's uid and the notice id,
 * both converted to strings.
 */
package com.brirevan.common.activity;

import android.view.View;


class WebViewActionClickListener
    implements android.view.View.OnClickListener
{

    WebViewActionClickListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void onClick(View v)
    {
        activity.sendLike((new StringBuilder(String.valueOf(activity.uid))).toString(), (new StringBuilder(String.valueOf(activity.notice.getId()))).toString());
    }

    final WebViewActivity activity;
}

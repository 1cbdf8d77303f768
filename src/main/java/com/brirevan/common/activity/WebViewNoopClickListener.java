/*
 * Click listener whose onClick does nothing, so a view it is attached to takes clicks without any
 * action.
 */
package com.brirevan.common.activity;

import android.view.View;


class WebViewNoopClickListener
    implements android.view.View.OnClickListener
{

    WebViewNoopClickListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void onClick(View v)
    {
    }

    final WebViewActivity activity;
}

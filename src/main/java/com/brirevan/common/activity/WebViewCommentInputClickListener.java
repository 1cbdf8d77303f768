package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;


class WebViewCommentInputClickListener
    implements android.view.View.OnClickListener
{

    WebViewCommentInputClickListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void onClick(View v)
    {
        MobclickAgent.onEvent(activity, "albums_comment");
        // The analytics event is logged before the comment box opens and the keyboard shows.
        activity.commentLayout.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(activity, activity.commentEdit);
    }

    final WebViewActivity activity;
}

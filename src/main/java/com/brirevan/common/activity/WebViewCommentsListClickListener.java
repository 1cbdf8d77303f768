/*
 * Click handler that opens CommentsListActivity for the current notice with the push-left slide
 * animations. It passes the notice id under the noticeId extra, the same key the article screen
 * uses.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.library.R;


class WebViewCommentsListClickListener
    implements android.view.View.OnClickListener
{

    WebViewCommentsListClickListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, CommentsListActivity.class);
        intent.putExtra("noticeId", activity.notice.getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final WebViewActivity activity;
}

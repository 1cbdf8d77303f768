/*
 * Click handler that opens CommentsListActivity for the shown article and slides it in with the
 * push-left animations.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.view.View;

import com.brirevan.common.library.R;


class ArticleCommentsListClickListener
    implements android.view.View.OnClickListener
{

    ArticleCommentsListClickListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent(activity, com.brirevan.common.activity.CommentsListActivity.class);
        // The article id goes under the noticeId key, the same key
        // WebViewCommentsListClickListener uses for notices.
        intent.putExtra("noticeId", activity.article.getId());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final ArticleDetailActivity activity;
}

/*
 * Click handler that calls the activity's sendComment with the current user uid and the article
 * id, both converted to strings.
 */
package com.brirevan.common.activity;

import android.view.View;


class ArticleLikeClickListener
    implements android.view.View.OnClickListener
{

    ArticleLikeClickListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void onClick(View v)
    {
        activity.sendComment((new StringBuilder(String.valueOf(activity.userUid))).toString(), (new StringBuilder(String.valueOf(activity.article.getId()))).toString());
    }

    final ArticleDetailActivity activity;
}

/*
 * Click handler that calls the activity's likeFile with the current user uid and the shown
 * article's id, both turned into strings first.
 */
package com.brirevan.common.activity;

import android.view.View;


class ArticleActionClickListener
    implements android.view.View.OnClickListener
{

    ArticleActionClickListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void onClick(View v)
    {
        activity.likeFile((new StringBuilder(String.valueOf(activity.userUid))).toString(), (new StringBuilder(String.valueOf(activity.article.getId()))).toString());
    }

    final ArticleDetailActivity activity;
}

/*
 * Click handler that opens the article's comment input. It records an analytics event, makes the
 * comment layout visible and brings up the soft keyboard on the comment field.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;


class ArticleCommentInputClickListener
    implements android.view.View.OnClickListener
{

    ArticleCommentInputClickListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void onClick(View v)
    {
        MobclickAgent.onEvent(activity, "albums_comment");
        // The albums_comment event name is reused here before the box opens.
        activity.commentLayout.setVisibility(View.VISIBLE);
        // KeyboardUtils gets the activity as context along with the field to focus.
        KeyboardUtils.showSoftInput(activity, activity.commentEdit);
    }

    final ArticleDetailActivity activity;
}

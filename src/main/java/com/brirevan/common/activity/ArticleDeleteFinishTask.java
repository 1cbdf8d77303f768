/*
 * Delayed task that closes the article screen after a successful delete, finishing it with the
 * push-right animation; ArticleDeleteParserListener posts it one second later.
 */
package com.brirevan.common.activity;

import com.brirevan.common.library.R;


class ArticleDeleteFinishTask
    implements Runnable
{

    ArticleDeleteFinishTask(ArticleDeleteParserListener articledeleteparserlistener) {
        owner = articledeleteparserlistener;
    }

    public void run()
    {
        owner.activity.finish();
        owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

    }

    final ArticleDeleteParserListener owner;
}

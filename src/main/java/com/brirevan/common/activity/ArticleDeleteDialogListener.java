/*
 * Dialog callback for the delete confirmation. OK calls deleteArticle on the article activity,
 * reached through the click listener that opened the dialog; cancel does nothing.
 */
package com.brirevan.common.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;


class ArticleDeleteDialogListener
    implements DialogButtonOnClickedListener
{

    ArticleDeleteDialogListener(ArticleDeleteClickListener articledeleteclicklistener) {
        owner = articledeleteclicklistener;
    }

    public void onCancelBtnClick()
    {
    }

    public void onOkBtnClick()
    {
        owner.activity.deleteArticle();
    }

    final ArticleDeleteClickListener owner;
}

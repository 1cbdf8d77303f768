/*
 * Click handler that asks for confirmation before deleting the article, using a two-button dialog
 * whose answer ArticleDeleteDialogListener handles.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.view.AlertPromptManager;


class ArticleDeleteClickListener
    implements android.view.View.OnClickListener
{

    ArticleDeleteClickListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    /**
     * Nothing is deleted here; deletion starts only from the dialog listener's OK callback.
     */
    public void onClick(View v)
    {
        (AlertPromptManager.getInstance()).showAlertDialogWithText(activity, "\u63d0\u793a", "\u60a8\u5220\u9664\u8981\u5220\u9664\u6b64\u6587\u7ae0?", "\u70b9\u9519\u4e86", "\u5220\u9664", new ArticleDeleteDialogListener(this));
    }

    final ArticleDetailActivity activity;
}

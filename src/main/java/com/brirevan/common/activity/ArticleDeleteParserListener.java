/*
 * Handles the delete-article response. It first hides the progress prompt. On success it shows a
 * message, broadcasts the deleted article's id and closes the screen one second later; on failure
 * it shows an error and leaves the screen open.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.os.Handler;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;


class ArticleDeleteParserListener
    implements JSONParserCompleteListener
{

    ArticleDeleteParserListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        (AlertPromptManager.getInstance()).hide();
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            (AlertPromptManager.getInstance()).showAutoDismiss("\u5220\u9664\u6210\u529F");
            // Receivers of this action get the id as a String under articleid; concatenating an
            // empty string turns the id into text.
            Intent intent = new Intent("com.brirevan.delete.article.success");
            intent.putExtra("articleid", activity.article.getId()+ "");
            activity.sendBroadcast(intent);
            (new Handler()).postDelayed(new ArticleDeleteFinishTask(this), 1000L);
        } else
        {
            (AlertPromptManager.getInstance()).showAutoDismiss("\u5220\u9664\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        }
    }

    final ArticleDetailActivity activity;
}

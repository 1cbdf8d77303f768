/*
 * Handles the comment-submit response for the web view screen. It always hides the progress prompt
 * first. On success it clears and hides the comment box and raises the notice's comment count and
 * label; on failure it shows and logs the error.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;


class WebViewCommentParserListener
    implements JSONParserCompleteListener
{

    WebViewCommentParserListener(WebViewActivity webViewActivity) {
        super();
        activity = webViewActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        AlertPromptManager.getInstance().hide();
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            AlertPromptManager.getInstance().showAutoDismiss("\u8BC4\u8BBA\u6210\u529F.");
            // The text is cleared before the box is hidden, so a reopened box starts empty.
            activity.commentEdit.setText("");
            // The hidden box keeps its layout space.
            activity.commentLayout.setVisibility(View.INVISIBLE);
            // The new count is written back to the notice, so each success raises it again; for
            // example, 7 becomes 8 and the label shows 8.
            activity.notice.setComcount(activity.notice.getComcount() + 1);
            activity.reviewTips.setText((new StringBuilder("\u8BC4\u8BBA(")).append(activity.notice.getComcount()).append(")").toString());
        } else
        {
            // The failure message appends the server's error text after a fixed prefix, and the
            // next line writes the same text to the log.
            AlertPromptManager.getInstance().showAutoDismiss((new StringBuilder("\u8BC4\u8BBA\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5,\u9519\u8BEF\u539F\u56E0:")).append(hr.getErrorMsg()).toString());
            QQ360Log.e("\u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25", (new StringBuilder(" \u7F51\u7EDC\u8FDE\u63A5\u5931\u8D25\u6216\u8005\u8D26\u53F7\u5BC6\u7801\u9519\u8BEF msg: ")).append(hr.getErrorMsg()).toString());
        }
    }

    final WebViewActivity activity;
}

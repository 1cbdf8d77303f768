/*
 * Handles the like response for an article. On success it shows the response's message and updates
 * the like label; on failure it shows the error only when that error is non-empty.
 */
package com.brirevan.common.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;


class ArticleLikeParserListener
    implements JSONParserCompleteListener
{

    ArticleLikeParserListener(ArticleDetailActivity articleDetailActivity) {
        super();
        activity = articleDetailActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
            // The shown count is the stored like count plus one, and the stored value is left
            // unchanged; for example, a stored 4 appears as 5 in parentheses after the label
            // prefix.
            int likeCount = activity.article.getLikecount() + 1;
            activity.praiseTips.setText((new StringBuilder("\u559C\u6B22(")).append(likeCount).append(")").toString());
        } else
        if(!StringUtils.isEmpty(hr.getErrorMsg()))
            AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
    }

    final ArticleDetailActivity activity;
}

/*
 * Handles a parsed comment-list response. On success it merges new comments into the activity's
 * list, sorts them by descending createtime and sends message 1 to the activity's handler. On
 * failure it only shows the error, and only when that error is non-empty.
 */
package com.brirevan.common.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums_Comment;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;


class AlbumsCommentParserListener
    implements JSONParserCompleteListener
{

    AlbumsCommentParserListener(AlbumsCommentActivity albumsCommentActivity) {
        super();
        activity = albumsCommentActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            // On success obj must be a List of Tb_Albums_Comment, or the cast inside the loop
            // fails.
            List list = (List)obj;
            Iterator iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Tb_Albums_Comment item = (Tb_Albums_Comment)iterator.next();
                // contains relies on Tb_Albums_Comment equality, so a comment the list already
                // holds is not added a second time.
                if(!activity.comments.contains(item))
                    activity.comments.add(item);
            } while(true);
            // The sort finishes before the handler is signalled, so the view is refreshed from the
            // final order.
            Collections.sort(activity.comments, new CommentTimeComparator(this));
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else
        if(!StringUtils.isEmpty(hr.getErrorMsg()))
            AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
    }

    final AlbumsCommentActivity activity;
}

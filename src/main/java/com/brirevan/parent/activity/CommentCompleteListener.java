/*
 * Handles the server reply to posting a comment in AlbumsDetailActivity. On success it hides the
 * comment input, raises the album's local comment count, reloads comment page 1 and sends message
 * 1 to the activity's handler. On failure it shows the error with a retry prompt and logs it.
 */
package com.brirevan.parent.activity;

import android.os.Message;
import android.view.View;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class CommentCompleteListener implements JSONParserCompleteListener {

    final   AlbumsDetailActivity activity;

    CommentCompleteListener(AlbumsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        AlertPromptManager.getInstance().hide();
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
            activity.commentLayout.setVisibility(View.INVISIBLE);
            // A null count counts as 0, so the first comment yields 1. The count is raised locally
            // rather than fetched again from the server.
            activity.albums.setComcount((activity.albums.getComcount() == null ? 0
                    : activity.albums.getComcount()) + 1);
            activity.commentCountText.setText(activity.albums == null ? "评论(0)" : "评论("
                    + (activity.albums.getComcount() == null ? "0" : activity.albums
                    .getComcount() + ")"));
            // 重新加载评论
            activity.loadComments(activity.albums.getId() + "", 1);
            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else {
            AlertPromptManager.getInstance().showAutoDismiss(
                    "评论失败，请重试,错误原因:" + entity.getErrorMsg());
            QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 msg: "
                    + entity.getErrorMsg());
        }

    }
}

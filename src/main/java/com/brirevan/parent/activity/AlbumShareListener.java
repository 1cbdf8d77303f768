/*
 * Handles the reply to a share request: the loading prompt is hidden, then exactly one
 * auto-dismissing notice is shown.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AlbumShareListener implements JSONParserCompleteListener {
    final AlbumsDetailActivity activity;

    AlbumShareListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            // On success the server's message text itself is used as the notice.
            AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
        } else if (responseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("分享失败，请稍后再试");
        }
    }
}

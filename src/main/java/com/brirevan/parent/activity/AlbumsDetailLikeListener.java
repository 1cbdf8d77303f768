/*
 * Called once the like request's response has been parsed. On success it shows the server's
 * message, adds one to the album's like count and refreshes the like label; on failure it shows
 * the error message only when that message is non-empty.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AlbumsDetailLikeListener implements JSONParserCompleteListener {
    final AlbumsDetailActivity activity;

    AlbumsDetailLikeListener(AlbumsDetailActivity paramAlbumsDetailActivity) {
        this.activity = paramAlbumsDetailActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity httpResponseEntity, Object data) {
        if (httpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss(httpResponseEntity.getErrorMsg());
            // A null like count counts as zero, so the first like sets it to 1; a count of 4
            // becomes 5 and the label then reads "喜欢(5)".
            this.activity.albums.setLikecount(Integer.valueOf(1 + (this.activity.albums.getLikecount() == null ? 0 : this.activity.albums.getLikecount().intValue())));
            String str = "喜欢(" + this.activity.albums.getLikecount() + ")";
            this.activity.likeText.setText(str);
        } else if (!StringUtils.isEmpty(httpResponseEntity.getErrorMsg())) {
            AlertPromptManager.getInstance().showAutoDismiss(httpResponseEntity.getErrorMsg());
        }
    }
}

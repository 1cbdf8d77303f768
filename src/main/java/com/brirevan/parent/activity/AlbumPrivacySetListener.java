package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * Handles the reply to setting album visibility. albumsId is fixed when the request is made and is
 * passed to updateOpenState on success.
 */
class AlbumPrivacySetListener implements JSONParserCompleteListener {
    final int albumsId;
    final AlbumsDetailActivity activity;

    AlbumPrivacySetListener(AlbumsDetailActivity albumsDetailActivity, int i) {
        this.activity = albumsDetailActivity;
        this.albumsId = i;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            this.activity.updateOpenState(this.albumsId);
            return;
        }
        // On failure updateOpenState is not called. The error is shown and logged under the
        // AlbumsDetailActivity.java tag.
        AlertPromptManager.getInstance().showAutoDismiss("相册删设置失败，请重试,错误原因:" + responseEntity.getErrorMsg());
        QQ360Log.e("AlbumsDetailActivity.java", " 亲亲记相设置失败，请重试,错误原: " + responseEntity.getErrorMsg());
    }
}

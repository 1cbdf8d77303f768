/*
 * Handles the server reply to an album delete. The loading prompt is hidden in both outcomes;
 * success broadcasts the deleted id, shows a notice and closes the detail activity, while failure
 * shows and logs the server's error.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class AlbumDeleteListener implements JSONParserCompleteListener {
    final AlbumsDetailActivity activity;

    AlbumDeleteListener(AlbumsDetailActivity albumsDetailActivity) {
        this.activity = albumsDetailActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            Intent intent = new Intent("com.brirevan.del.albums.success");
            // The id goes out as a String extra "albumsid", e.g. album 42 becomes "42", so
            // receivers must read it as a String.
            intent.putExtra("albumsid", "" + this.activity.albums.getId());
            this.activity.app.sendBroadcast(intent);
            AlertPromptManager.getInstance().showAutoDismiss("相册删除成功。");
            // Returning here keeps the failure notice below from showing after a successful
            // delete.
            this.activity.finish();
            return;
        }
        AlertPromptManager.getInstance().showAutoDismiss("亲亲记删除失败，请重试,错误原因:" + responseEntity.getErrorMsg());
        QQ360Log.e("AlbumsDetailActivity.java", " 亲亲记删除失败，请重试,错误原: " + responseEntity.getErrorMsg());
    }
}

/*
 * Receives a parsed page of albums for QQInShowActivity and merges it into activity.albums. Then
 * it signals refreshHandler with message 1, whether the load succeeded or failed. A failure with
 * an error message also shows that message as a prompt that dismisses itself.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class AlbumsLoadListener implements JSONParserCompleteListener {
    final QQInShowActivity activity;

    AlbumsLoadListener(QQInShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        if (entity.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
            List<Tb_Albums> tmp = (List<Tb_Albums>) result;
            // Duplicates are skipped by contains, which uses Tb_Albums equality. Loading the same
            // page again therefore adds only albums not already in the list.
            for (Tb_Albums albums : tmp) {
                if (!activity.albums.contains(albums)) {
                    activity.albums.add(albums);
                }
            }
            // Message 1 is sent on both paths, so whatever waits on refreshHandler is released
            // even when the request fails.
            activity.refreshHandler.sendEmptyMessage(1);
        } else {
            if (entity.getErrorMsg() != null) {
                AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
            }
            activity.refreshHandler.sendEmptyMessage(1);
        }
    }
}

/*
 * Receives the parsed sub-tag list for the post screen. It replaces activity.secondTags with a
 * copy that has no duplicates, then sends message 2 so PostAlbumsHandler builds the tag buttons.
 * On failure it shows the server's error message, if there is one, and leaves the old tags in
 * place.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_TagTwo;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

class TagListParseListener implements JSONParserCompleteListener {
    final PostAlbumsActivity activity;

    TagListParseListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        if (entity.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
            List<Tb_TagTwo> list = (List<Tb_TagTwo>) result;
            // A new list is created on each success, so tags from an earlier load never mix with
            // the new ones.
            activity.secondTags = new ArrayList<Tb_TagTwo>();
            for (Tb_TagTwo two : list) {
                // contains relies on Tb_TagTwo equality. Each tag keeps the position of its first
                // occurrence, and TagCheckedListener looks tags up by that position.
                if (!activity.secondTags.contains(two)) {
                    activity.secondTags.add(two);
                }
            }
            // obtainMessage ties the message to activity.handler, so sendToTarget delivers it on
            // that handler's thread.
            activity.handler.obtainMessage(2).sendToTarget();
        } else {
            if (!StringUtils.isEmpty(entity.getErrorMsg())) {
                AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
            }
        }
    }
}

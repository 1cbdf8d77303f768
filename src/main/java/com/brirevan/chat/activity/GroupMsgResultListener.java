/*
 * Receives the fetched group message setting. When the request succeeds it stores the result's
 * string form on the details screen, and it refreshes the setting's label either way.
 */
package com.brirevan.chat.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class GroupMsgResultListener implements JSONParserCompleteListener {
    final GroupDetalisActivity activity;

    GroupMsgResultListener(GroupDetalisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            activity.groupMsgSetting = String.valueOf(result);
            QQ360Log.e("群消息设置：", "result = " + activity.groupMsgSetting);
        }
        // On failure the label is drawn from whatever value the field already held.
        activity.setGroupMsgText();
    }

}

/*
 * Completes a request that changes the group message setting. It hides the progress prompt, then
 * refreshes the label on success or shows a short auto-dismissing network error notice on failure.
 */
package com.brirevan.chat.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class GroupMsgSetResultListener implements JSONParserCompleteListener {
    final GroupDetalisActivity activity;

    GroupMsgSetResultListener(GroupDetalisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        AlertPromptManager.getInstance().hide();
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // The field was already updated by the dialog handler when the choice was made, so the
            // label shows the new choice.
            activity.setGroupMsgText();
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("网络异常，设置失败");
        }
    }
}

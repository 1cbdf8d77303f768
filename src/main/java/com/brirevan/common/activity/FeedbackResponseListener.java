/*
 * Receives the server reply to a feedback submission. On the success code it shows the message
 * carried in getErrorMsg() and closes the feedback screen. On failure it shows that message only
 * when it is non-empty, and it leaves the screen open, so the text can be sent again.
 */
package com.brirevan.common.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 提交回调
 *
 */
class FeedbackResponseListener implements JSONParserCompleteListener {

    final FeedbackSubmitListener parent;

    FeedbackResponseListener(FeedbackSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity data, Object obj) {
        if (data.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss(data.getErrorMsg());
            parent.activity.finish();
        } else {
            if (!StringUtils.isEmpty(data.getErrorMsg())) {
                AlertPromptManager.getInstance().showAutoDismiss(data.getErrorMsg());
            }
        }
    }
}

/*
 * Same flow for InvitesActivity: it hides the loading prompt, then on success sends the invite
 * text to the activity's handler as message 1, and otherwise shows the server error message when
 * it is not null.
 */
package com.brirevan.parent.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class InvitesParserListener implements JSONParserCompleteListener {
    final InvitesActivity activity;

    InvitesParserListener(InvitesActivity activity) {
        this.activity = activity;
    }

    public void ParserCompleteListener(HttpResponseEntity entity, Object obj) {
        AlertPromptManager.getInstance().hide();
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // The cast has no check, so a success response must carry a String.
            String inviteMsg = (String) obj;
            Message msg = new Message();
            msg.what = 1;
            msg.obj = inviteMsg;
            this.activity.handler.sendMessage(msg);
            return;
        }
        if (entity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
        }
    }
}

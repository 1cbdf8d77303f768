/*
 * Handles the server's answer to removing the child from a class. On success it shows a prompt,
 * clears the class from the account data, broadcasts the exit and closes SchoolActivity half a
 * second later. On failure it shows the server's message.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Handler;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class RemoveMemberResponseListener implements JSONParserCompleteListener {
    final RemoveMemberDialogListener owner;

    RemoveMemberResponseListener(RemoveMemberDialogListener paramRemoveMemberDialogListener) {
        this.owner = paramRemoveMemberDialogListener;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss("解除成功");
            AccountDataService.getInstance().exitFromClass();
            owner.activity.sendBroadcast(new Intent("com.brirevan.exit.class.success"));
            // A new Handler posts to the current thread's looper, so the close runs later, outside
            // this callback.
            new Handler().postDelayed(new ExitClassFinishRunnable(this), 500L);
        }
        else {
            AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
        }
    }
}

/*
 * Handles the answer to a class join request from SchoolClassListActivity. On success it shows a
 * prompt, broadcasts that the join request succeeded, marks the account's apply status as waiting,
 * and one second later sends the user to MainActivity. On failure it shows the server's error
 * message if there is one.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Handler;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class JoinApplyResponseListener implements JSONParserCompleteListener {
    final SchoolClassListActivity activity;

    JoinApplyResponseListener(SchoolClassListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        // The loading prompt is hidden before either branch runs, so it does not stay up after the
        // answer arrives.
        AlertPromptManager.getInstance().hide();
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss("申请成功，等待老师审核");
            Intent localIntent = new Intent("com.brirevan.apply.join.success");
            activity.sendBroadcast(localIntent);
            AccountDataService.getInstance().setApplyStatus(Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating);
            new Handler().postDelayed(new JoinApplyHomeRunnable(this), 1000L);
        } else if (paramHttpResponseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
        }
    }
}

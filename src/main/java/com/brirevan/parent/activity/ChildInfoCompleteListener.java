/*
 * Handles the server reply to saving a child's profile in MyChlidActivity. The loading prompt is
 * hidden and the server message is shown in every case. Only on success are the activity's name
 * and sex, plus the captured birthday, copied into the cached child record; the activity is then
 * finished and an update broadcast is sent.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ChildInfoCompleteListener implements JSONParserCompleteListener {

    final MyChlidActivity activity;
    /**
     * Birthday captured when the request was made; it is written to the cache unchanged on
     * success.
     */
    final Long birthday;

    ChildInfoCompleteListener(MyChlidActivity activity,Long birthday){
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object object) {
        AlertPromptManager.getInstance().hide();
        AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {

            AccountDataService.getInstance().getUserChildren().setChildname(activity.childName);
            AccountDataService.getInstance().getUserChildren().setBirthday(birthday);
            AccountDataService.getInstance().getUserChildren().setSex(activity.sex);

            activity.finish();
            activity.sendBroadcast(new Intent("com.brirevan.update.children.info"));
        }
    }
}

/*
 * Stores the school returned by the server on SchoolActivity and asks its handler to show it. A
 * failed response shows the server's error message if there is one.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_School;
import com.brirevan.listener.JSONParserCompleteListener;

class SchoolDetailResponseListener implements JSONParserCompleteListener {
    final SchoolActivity activity;

    SchoolDetailResponseListener(SchoolActivity paramSchoolActivity) {
        this.activity = paramSchoolActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
            if (data != null) {
                activity.school = (Tb_School) data;
                // Going through the handler means showSchoolInfo runs later on the handler's
                // thread, not inside this callback. SchoolActivityHandler does not read the
                // message value 1.
                activity.handler.sendEmptyMessage(1);
            }
        } else if (paramHttpResponseEntity.getErrorMsg() != null){
            AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
        }
    }
}

/*
 * Adds the classes returned by the server to SchoolClassListActivity's list and refreshes its
 * adapter. On failure it shows the server's error message if there is one.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class SchoolClassListResponseListener implements JSONParserCompleteListener {
    final SchoolClassListActivity activity;

    SchoolClassListResponseListener(SchoolClassListActivity paramSchoolClassListActivity) {
        this.activity = paramSchoolClassListActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            List localList = (List) data;
            // The list is appended to, not cleared, so each successful answer adds its classes
            // after those already shown, and a repeated answer lists the same classes twice.
            this.activity.classList.addAll(localList);
            this.activity.classAdapter.notifyDataSetChanged();
        } else if (paramHttpResponseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
        }
    }
}

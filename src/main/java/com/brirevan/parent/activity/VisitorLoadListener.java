/*
 * Appends a loaded page of recent visitors to RecentlyVisitorActivity's list and redraws the list.
 * On failure the list is left as it is, and the server's error message is shown if it is not
 * empty.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Children_Visitor;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class VisitorLoadListener implements JSONParserCompleteListener {
    final RecentlyVisitorActivity activity;

    VisitorLoadListener(RecentlyVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        if (entity.getResponseCode() == ResponseCode.ResponseCodeSuccess) {
            // All returned visitors are appended after the current ones with no duplicate check,
            // so loading the same page twice lists those visitors twice.
            activity.visitors.addAll((List<Tb_Children_Visitor>) result);
            activity.visitorAdapter.notifyDataSetChanged();
        } else {
            if (!StringUtils.isEmpty(entity.getErrorMsg())) {
                AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
            }
        }
    }
}

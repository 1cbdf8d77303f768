/*
 * Submit button of the feedback screen. It copies the three text fields into the activity's fields
 * and rejects an empty feedback body with a prompt. Otherwise it posts the logged-in user id
 * together with the content, contact and phone; the reply goes to FeedbackResponseListener.
 */
package com.brirevan.common.activity;

import android.text.TextUtils;
import android.view.View;

import com.brirevan.api.manager.AppApiManager;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;

/**
 * 提交反馈
 */
class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String uid = AccountDataService.getInstance().getLoginUserid();
        activity.feedbackContent = activity.feedbackEdit.getText().toString();
        activity.contact = activity.contactEdit.getText().toString();
        activity.phone = activity.phoneEdit.getText().toString();
        // 判断输入
        if (TextUtils.isEmpty(activity.feedbackContent)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入反馈的内容");
        } else {
            // 提交数据
            AppApiManager.feedback_posts(
                    uid,
                    activity.feedbackContent,
                    activity.contact,
                    activity.phone,
                    new FeedbackResponseListener(
                            FeedbackSubmitListener.this));
        }
    }
}

/*
 * Handles the reply to a role change. The loading prompt is hidden, then success shows a notice
 * and refreshes roleText, while failure shows the server's error or, when it is null, a fixed
 * failure message.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class UserRoleUpdateListener implements JSONParserCompleteListener {
    final UserDataActivity activity;

    UserRoleUpdateListener(UserDataActivity userDataActivity) {
        this.activity = userDataActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity responseEntity, Object o) {
        AlertPromptManager.getInstance().hide();
        if (responseEntity.getResponseCode() == ResponseCodeSuccess) {
            AlertPromptManager.getInstance().showAutoDismiss("修改成功");
            // The label is read from the cached login user in AccountDataService, not from the
            // response, so it shows whatever role that entity holds.
            this.activity.roleText.setText(AccountDataService.getInstance().getLoginUserEntity().getUserRole());
        } else if (responseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(responseEntity.getErrorMsg());
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("网络异常，修改失败");
        }
    }
}

/*
 * Handles the login check result for the main screen. It hides the loading prompt and shows the
 * auth-failed dialog on a password error. Otherwise, if the account service has children, it
 * broadcasts the login-success action and loads the post-login data.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class MainLoginResultListener implements JSONParserCompleteListener {
    final MainActivity activity;

    MainLoginResultListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        AlertPromptManager.getInstance().hide();

        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodePasswordError) {
            activity.showAuthFailedDialog();
        } else if (AccountDataService.getInstance().getUserChildren() != null) {
            Intent localIntent = new Intent("com.brirevan.login.success.main");
            activity.sendBroadcast(localIntent);
            activity.loadDataAfterLogin();
        }
    }
}

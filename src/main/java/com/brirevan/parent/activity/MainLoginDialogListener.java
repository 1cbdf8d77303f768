/*
 * Buttons of the login prompt on the main screen: cancel goes to the login screen, while OK shows
 * a loading prompt and then calls the activity's checkLogin.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.listener.DialogButtonOnClickedListener;

class MainLoginDialogListener implements DialogButtonOnClickedListener {
    final MainActivity activity;

    MainLoginDialogListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onCancelBtnClick() {
        this.activity.gotoLogin();
    }

    public void onOkBtnClick() {
        AlertPromptManager.getInstance().showLoadingWithMessage(this.activity, "玩命登录中...");
        this.activity.checkLogin();
    }
}

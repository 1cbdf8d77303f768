/*
 * Update prompt buttons: OK sends the user to the login screen through the activity's gotoLogin,
 * and cancel does nothing.
 */
package com.brirevan.parent.activity;

import com.brirevan.listener.DialogButtonOnClickedListener;

class MainUpdateDialogListener implements DialogButtonOnClickedListener {
    final MainActivity activity;

    MainUpdateDialogListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void onCancelBtnClick() {
    }

    public void onOkBtnClick() {
        this.activity.gotoLogin();
    }
}

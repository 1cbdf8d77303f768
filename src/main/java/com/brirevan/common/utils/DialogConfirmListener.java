/*
 * Confirm-button handler: one click dismisses the AlertDialog and then invokes the
 * DialogViewOnClicked action supplied with it.
 */
package com.brirevan.common.utils;

import android.app.AlertDialog;
import android.view.View;

import com.brirevan.chat.ui.utils.DialogViewOnClicked;

/**
 * 功能描述: 提示框确认监听器 <br>
 * 文件名:  DialogConfirmListener.java <br>
 */
final class DialogConfirmListener implements View.OnClickListener {
    final AlertDialog dialog;
    /**
     * Action to run on confirmation; it must be non-null, because onClick calls it
     * unconditionally.
     */
    final DialogViewOnClicked clicked;

    DialogConfirmListener(AlertDialog dialog,DialogViewOnClicked clicked) {
        this.dialog = dialog;
        this.clicked=clicked;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        clicked.viewOnClicked();
    }
}

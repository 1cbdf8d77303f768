/*
 * Click handler that closes the AlertDialog and then runs the DialogViewOnClicked callback given
 * at construction.
 */
package com.brirevan.common.utils;

import android.app.AlertDialog;
import android.view.View;

import com.brirevan.chat.ui.utils.DialogViewOnClicked;

/**
 * 功能描述: 提示框关闭监听器 <br>
 */
final class DialogActionListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogViewOnClicked clicked;

    DialogActionListener(AlertDialog dialog, DialogViewOnClicked clicked) {
        this.dialog = dialog;
        this.clicked = clicked;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is requested before the callback runs, so the callback never runs while the
        // dialog is still meant to be open.
        dialog.dismiss();
        this.clicked.viewOnClicked();
    }
}

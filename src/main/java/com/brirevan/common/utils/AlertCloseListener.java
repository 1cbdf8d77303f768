/*
 * Click handler that dismisses the AlertDialog given at construction, whatever view was clicked.
 */
package com.brirevan.common.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * 功能描述: 提示框关闭监听器 <br>
 */
final class AlertCloseListener implements View.OnClickListener {
    final AlertDialog dialog;

    AlertCloseListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler that closes the AlertDialog passed in at construction; the clicked view itself is
 * not used.
 */
package com.brirevan.common.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * 功能描述: 提示框关闭监听器 <br>
 */
final class AlertDismissListener implements View.OnClickListener {
    final AlertDialog dialog;

    AlertDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

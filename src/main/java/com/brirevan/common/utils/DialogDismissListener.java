/*
 * Click handler that dismisses any android.app.Dialog, not only an AlertDialog, because its field
 * is typed as the base Dialog class.
 */
package com.brirevan.common.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 功能描述: 提示框关闭监听器 <br>
 * 文件名:  DialogDismissListener.java <br>
 */
final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler that passes the stored content to ShareDialogOnClickedListener.shareToClassAblums
 * and then dismisses the share dialog.
 */
package com.brirevan.common.utils;

import android.app.AlertDialog;
import android.view.View;

import com.brirevan.listener.ShareDialogOnClickedListener;

/**
 * 功能描述: 班级相册分享
 */
final class ClassAlbumShareListener implements View.OnClickListener {
    final ShareDialogOnClickedListener listener;
    final String content;
    final AlertDialog dialog;

    ClassAlbumShareListener(ShareDialogOnClickedListener listener, String content, AlertDialog dialog) {
        this.listener = listener;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The share callback runs first; if it throws, the dismiss below is not reached.
        listener.shareToClassAblums(content);
        dialog.dismiss();
    }
}

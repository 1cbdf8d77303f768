/*
 * Click handler that sends an invitation with the stored text through ShareSDKUtils.inviteToWeiXin
 * and then closes the dialog it belongs to.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * 功能描述: 微信好友邀请
 */
final class WeChatInviteListener implements View.OnClickListener {
    final Activity activity;
    final String content;
    final AlertDialog dialog;

    WeChatInviteListener(Activity activity, String content, AlertDialog dialog) {
        this.activity = activity;
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only content is passed on; the invite call takes no title, link or image.
        ShareSDKUtils.inviteToWeiXin(activity, content);
        dialog.dismiss();
    }
}

/*
 * ShareSDK action listener that logs successes and failures. On error it also posts the throwable
 * to ShareSDKUtils.handler, so the failure can become a message for the user. Cancellation is
 * ignored.
 */
package com.brirevan.common.utils;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 功能描述: 分享执行监听
 */
final class ShareErrorLogListener implements PlatformActionListener {
    public void onError(Platform platform, int action, Throwable throwable) {
        // A fresh Message keeps what at 0, arg2 carries the action code and obj holds the
        // throwable.
        Message msg = new Message();
        msg.arg1 = 0;
        msg.arg2 = action;
        msg.obj = throwable;
        ShareSDKUtils.handler.sendMessage(msg);
        QQ360Log.e("分享失败", throwable.toString());
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        QQ360Log.e("分享成功", result.toString());
    }

    public void onCancel(Platform platform, int action) {
    }
}

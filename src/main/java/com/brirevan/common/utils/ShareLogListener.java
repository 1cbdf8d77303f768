/*
 * ShareSDK action listener that only writes logs: failures with the throwable text and successes
 * with the result map. Cancellation is silent, and nothing is posted to any handler.
 */
package com.brirevan.common.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 功能描述: 分享执行监听
 */
final class ShareLogListener implements PlatformActionListener {
    public void onError(Platform platform, int action, Throwable throwable) {
        QQ360Log.e("分享失败", throwable.toString());
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        QQ360Log.e("分享成功", result.toString());
    }

    public void onCancel(Platform platform, int action) {
    }
}

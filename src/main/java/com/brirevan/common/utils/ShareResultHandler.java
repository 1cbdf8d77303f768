/*
 * Handler that turns a share result Message into a short, auto-dismissing prompt. For what 0 or 1,
 * it picks a failure text by the simple class name of the exception in msg.obj. Any other what
 * keeps the text from actionToString(msg.arg2).
 */
package com.brirevan.common.utils;

import android.os.Handler;
import android.os.Message;

import com.brirevan.common.view.AlertPromptManager;

/**
 * 功能描述: 分享结果信息编辑
 */
final class ShareResultHandler extends Handler {
    public void handleMessage(Message msg) {
        // This default text survives only in the default branch; cases 0 and 1 overwrite it.
        String text = ShareSDKUtils.actionToString(msg.arg2);
        switch (msg.what) {
            case 0:
            {
                text = "分享失败";
                // Matching is by simple class name, so only the name has to agree, not the
                // package. Both cases need a non-null msg.obj.
                if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())) {
                    text = "您未安装微信，需要安装微信才能分享";
                } else if ("WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                    text = "目前您的微信版本过低,需要升级微信后才能分享";
                }
            }
            break;
            case 1:
            {
                text = "分享失败";
                if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())) {
                    text = "您未安装新浪微博，需要安装后才能分享";
                }
            }
            break;
            default:
                break;
        }
        AlertPromptManager.getInstance().showAutoDismiss(text);
    }
};

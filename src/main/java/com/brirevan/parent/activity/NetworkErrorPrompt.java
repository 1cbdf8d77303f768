/*
 * Runs on the UI thread when PostAlbumsTask finds the API unreachable. It hides the progress
 * prompt, then tells the user either that the network is unstable or that the phone has no
 * connection, depending on whether any network is available.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.NetworkUtils;
import com.brirevan.common.view.AlertPromptManager;

class NetworkErrorPrompt implements Runnable {
    final PostAlbumsTask task;

    NetworkErrorPrompt(PostAlbumsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AlertPromptManager.getInstance().hide();
        if (NetworkUtils.isNetworkAvailable(GlobalContext.getInstance())) {
            AlertPromptManager.getInstance().showAutoDismiss("当前网络环境不稳定，请稍后再试");
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("请检查手机是否连接上网络");
        }
    }
}

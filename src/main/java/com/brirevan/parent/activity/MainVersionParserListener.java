/*
 * Handles the parsed version check. On success it stores the Tb_Version on the main activity,
 * shows the update dialog when the new-version flag is 1, and only logs otherwise. On failure it
 * shows any error message and logs it.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Version;
import com.brirevan.listener.JSONParserCompleteListener;

class MainVersionParserListener implements JSONParserCompleteListener {
    final MainActivity activity;

    MainVersionParserListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity entity, Object versionInfo) {
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // Stored on the activity even when no update is needed; the update handler later reads
            // the update type from this field.
            this.activity.versionInfo = ((Tb_Version) versionInfo);
            if (this.activity.versionInfo.getNewVersion().intValue() == 1) {
                QQ360Log.e("", "需要更新新版本" + this.activity.versionInfo.getDownloadurl());
                this.activity.showUpdateDialog();
                return;
            }

            QQ360Log.e("", "不用更新版本");
            return;
        }

        if (entity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(entity.getErrorMsg());
        }

        QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 msg: " + entity.getErrorMsg());
    }
}

/*
 * Handles the server reply to an avatar upload started from the crop screen. It first hides the
 * loading prompt. On the success code it shows a short notice, returns the local path of the
 * cropped file as the "path" extra with RESULT_OK, and closes the activity. On any other code it
 * shows and logs the server's error message and leaves the screen open, so the user can try again.
 */
package com.brirevan.common.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import android.app.Activity;
import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.AvatarUploadResult;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 头像上传接口
 *
 */
class AvatarUploadListener implements JSONParserCompleteListener {
    final CropAvatarActivity activity;
    final String path;

    AvatarUploadListener(CropAvatarActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity data, Object obj) {
        // 隐藏加载弹窗
        AlertPromptManager.getInstance().hide();
        if (data.getResponseCode() == ResponseCodeSuccess) {
            // 请求成功
            AvatarUploadResult result = (AvatarUploadResult) obj;
            AlertPromptManager.getInstance().showAutoDismiss("头像上传成功。");
            Intent intent = new Intent();
            intent.putExtra("path", path);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("头像上传失败，请重试,错误原因:" + data.getErrorMsg());
            QQ360Log.e("头像上传失败", "请重试,错误原因:" + data.getErrorMsg());
        }
    }
}

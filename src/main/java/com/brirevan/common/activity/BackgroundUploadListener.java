/*
 * Handles the server reply when a cropped image is saved as a background. It first hides the
 * loading prompt. On the success code it drops the cached copy of the image stored under the
 * albums load path plus "/" plus imageName, so a later load does not reuse the old picture. It
 * then returns the local path as the "path" extra with RESULT_OK and finishes the crop activity.
 * Otherwise it shows a fixed failure prompt and logs the server's error message.
 */
package com.brirevan.common.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import android.app.Activity;
import android.content.Intent;

import com.brirevan.common.ConstantURL;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 保存背景图片
 *
 */
class BackgroundUploadListener implements JSONParserCompleteListener {
    final CropAvatarActivity activity;
    final String imageName;
    final String path;
    BackgroundUploadListener(CropAvatarActivity activity, String imageName, String path) {
        this.activity = activity;
        this.imageName = imageName;
        this.path = path;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity data, Object obj) {
        // 隐藏加载弹窗
        AlertPromptManager.getInstance().hide();
        if (data.getResponseCode() == ResponseCodeSuccess) {
            // 去掉缓存
            ImageLoadUtils.getInstance().removeImageCache(ConstantURL.ALBUMS_load_PATH + "/" + imageName);
            Intent intent = new Intent();
            intent.putExtra("path", path);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            AlertPromptManager.getInstance().showAutoDismiss("背景图片设置失败");
            QQ360Log.e("头像上传失败", "请重试,错误原因:" + data.getErrorMsg());
        }
    }
}

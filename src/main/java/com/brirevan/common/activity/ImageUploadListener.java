/*
 * Handles the reply to a cropped-image upload. On the success code it leaves the loading prompt
 * showing and passes the local path and the old image file id from the parsed result to the
 * activity's updateThemePic. On failure it hides the prompt, shows a failure message and logs the
 * server's error message.
 */
package com.brirevan.common.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.ImageUploadResult;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 图片上传接口
 *
 */
class ImageUploadListener implements JSONParserCompleteListener {
    final CropAvatarActivity activity;
    final String imagePath;
    ImageUploadListener(CropAvatarActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity data, Object obj) {
        // 解析成功
        if (data.getResponseCode() == ResponseCodeSuccess) {
            ImageUploadResult result = (ImageUploadResult) obj;
            activity.updateThemePic(imagePath, result.getOldImageFileId());
        } else {
            // 隐藏加载弹窗
            AlertPromptManager.getInstance().hide();
            // 上传失败
            AlertPromptManager.getInstance().showAutoDismiss("图片上传失败");
            QQ360Log.e("头像上传失败", "请重试,错误原因:" + data.getErrorMsg());
        }
    }
}

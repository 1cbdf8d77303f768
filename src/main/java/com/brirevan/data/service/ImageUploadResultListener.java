/*
 * Receives the result of one image upload for a ForUploadEntity. On success it writes the server's
 * image id into the matching file of that task; otherwise it keeps the error text in errorMsg for
 * the uploader to read after the call.
 */
package com.brirevan.data.service;

import com.brirevan.common.Constant;
import com.brirevan.entity.FileUploadInfo;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.ImageUploadResult;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 一张图片的上传结果：成功时把服务器的图片id记到任务中路径相同的文件上，失败时记下原因
 */
final class ImageUploadResultListener implements JSONParserCompleteListener {

	final ForUploadEntity entity;

	// 失败的原因
	String errorMsg;

	ImageUploadResultListener(ForUploadEntity entity) {
		this.entity = entity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object data) {
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess && data != null) {
			ImageUploadResult result = (ImageUploadResult) data;
			// A success without an image id counts as a failure: no file is changed, so the caller
			// still sees a null fileId and retries.
			if (result.getOldImageFileId() == null) {
				errorMsg = "服务器没有返回图片id";
				return;
			}
			// Only the first file that has no id yet and whose path matches gets the id. Two
			// entries with the same path therefore get ids one at a time, on successive uploads.
			for (FileUploadInfo info : entity.getFileList()) {
				if (info.getFileId() == null && result.getImagePath() != null
						&& result.getImagePath().equals(info.getPath_absolute())) {
					info.setFileId(result.getOldImageFileId());
					return;
				}
			}
		} else {
			errorMsg = httpResponse.getErrorMsg();
		}
	}
}

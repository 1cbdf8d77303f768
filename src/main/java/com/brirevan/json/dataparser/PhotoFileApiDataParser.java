/*
 * Turns upload responses into listener callbacks. Chat files, single images and avatars go
 * straight through ResponseEnvelope.deliverObject. imageupload repeats that method's steps inline
 * so it can stamp the parsed result with the local imagePath before the callback. That lets a
 * caller running several uploads match each reply to its file.
 */
package com.brirevan.json.dataparser;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.AvatarUploadResult;
import com.brirevan.entity.FileUploadResult;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.ImageUploadResult;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 文件、图片和头像上传的返回数据解析(返回格式见AccountApiDataParser)
 */
public class PhotoFileApiDataParser {

	/**
	 * 聊天文件上传 → FileUploadResult
	 */
	public static void fileupload(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverObject(response, FileUploadResult.class, new FileUploadResultListToken().getType(), listener);
	}

	/**
	 * 相册图片上传 → ImageUploadResult，记下上传的是哪个本地文件
	 */
	public static void imageupload(JSONObject response, JSONParserCompleteListener listener, String imagePath) {
		HttpResponseEntity entity;
		ImageUploadResult result = null;
		try {
			// The entity is built before the success check, so failure responses still carry the
			// server's ret and msg.
			entity = ResponseEnvelope.entity(response);
			if (ResponseEnvelope.isSuccess(response)) {
				result = ResponseEnvelope.readObject(response.opt("data"), ImageUploadResult.class, new ImageUploadResultListToken().getType());
				// readObject gives an empty ImageUploadResult for missing data instead of null, so
				// the path is attached on every successful ret.
				result.setImagePath(imagePath);
				QQ360Log.e("上传图片成功", imagePath + " → " + result.getOldImageFileId());
			}
		} catch (Exception e) {
			// Any exception in the try, including one from the logging line, replaces the entity
			// with the parse-error one and drops the result; the listener still runs once, below.
			entity = ResponseEnvelope.parseError(response, e);
			result = null;
		}
		listener.ParserCompleteListener(entity, result);
	}

	/**
	 * 单张图片上传(相册封面、评论图片) → ImageUploadResult
	 */
	public static void imageuploadWithImagePath(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverObject(response, ImageUploadResult.class, new ImagePathUploadResultListToken().getType(), listener);
	}

	/**
	 * 头像上传 → AvatarUploadResult
	 */
	public static void avatarupload(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverObject(response, AvatarUploadResult.class, new AvatarUploadResultListToken().getType(), listener);
	}
}

/*
 * Sends local files to the upload servers as the multipart field "file". Every entry point first
 * builds its parameters through fileParams. If the file does not exist, fileParams answers the
 * listener itself and no request is made. General files and images go through AlbumsHttpClient,
 * and avatars through AvatarHttpClient with an added "userid" field. imageupload differs from the
 * others: it posts synchronously, on the calling thread.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.httpclient.AlbumsHttpClient;
import com.brirevan.httpclient.AvatarHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 文件、图片和头像上传，文件以multipart的"file"字段发往上传服务器
 */
public class PhotoFileApiManager {

	public static String TAG = "PhotoFileApiManager";

	/**
	 * 把本地文件放进请求参数；文件不存在时直接回调失败并返回null
	 */
	private static RequestParams fileParams(String path, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		try {
			// RequestParams.put with a File throws FileNotFoundException when the file is missing,
			// and that is the only failure handled here.
			params.put("file", new File(path));
		} catch (FileNotFoundException e) {
			QQ360Log.e(TAG, "上传的文件不存在：" + path);
			// The failure entity carries a null code and a fixed message. The listener learns of
			// the missing file before the method returns, and the caller sees null.
			listener.ParserCompleteListener(new HttpResponseEntity(null, "文件不存在"), null);
			return null;
		}
		return params;
	}

	// file upload：聊天的文件和图片
	public static void fileupload(String filePath, JSONParserCompleteListener listener) {
		RequestParams params = fileParams(filePath, listener);
		if (params != null) {
			// Async post: the method returns at once and FileUploadHandler answers the listener
			// later.
			AlbumsHttpClient.post(ConstantApiURL.fileupload, params, new FileUploadHandler(listener));
		}
	}

	/**
	 * 上传一张图片(相册封面、评论图片)
	 */
	public static void imageuploadWithImagePath(String imagePath, JSONParserCompleteListener listener) {
		RequestParams params = fileParams(imagePath, listener);
		if (params != null) {
			AlbumsHttpClient.post(ConstantApiURL.imageupload, params, new ImagePathUploadHandler(listener));
		}
	}

	/**
	 * 上传相册的一张图片。同步请求：在调用的线程上执行，返回前已回调listener，不能在UI线程调用。
	 */
	public static void imageupload(String imagePath, JSONParserCompleteListener listener) {
		RequestParams params = fileParams(imagePath, listener);
		if (params != null) {
			// Besides the listener, the handler receives the call's start time and the image path.
			AlbumsHttpClient.syncPost(ConstantApiURL.imageupload, params,
					new ImageUploadHandler(System.currentTimeMillis(), listener, imagePath));
		}
	}

	/**
	 * 上传用户头像
	 */
	public static void avatarupload(String path, String userId, JSONParserCompleteListener listener) {
		RequestParams params = fileParams(path, listener);
		if (params != null) {
			// The user id is added only after the file is attached, so a missing file never sends
			// a bare user id.
			params.put("userid", userId);
			AvatarHttpClient.post(ConstantApiURL.avatarupload, params, new AvatarUploadHandler(listener));
		}
	}
}

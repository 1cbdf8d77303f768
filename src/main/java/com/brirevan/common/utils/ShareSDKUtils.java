/*
 * Shares through ShareSDK. Each public method picks a platform name and a result listener and
 * calls share(), which initializes the SDK, fills ShareParams and starts the share. share()
 * chooses the content type from what is present: a link gives a web-page share; otherwise an image
 * gives an image share; otherwise it is text. The image can be a URL or a Bitmap saved to the
 * cache folder. The outcome is reported to the PlatformActionListener passed in.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import com.brirevan.common.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方分享：微信好友、微信朋友圈、新浪微博、短信
 */
public class ShareSDKUtils {

	/** 分享失败时在界面上提示 */
	static Handler handler = new ShareResultHandler();

	/** 分享图片只有Bitmap时保存的文件 */
	private static final String SHARE_IMAGE_FILE = "share_image.jpg";

	/**
	 * 平台操作的名称
	 */
	static String actionToString(int action) {
		switch (action) {
		case Platform.ACTION_SHARE:
			return "分享";
		default:
			return "未知操作";
		}
	}

	/**
	 * 分享到微信好友
	 */
	public static void shareToWeiXin(Activity activity, String title, String content, String imageUrl, String url,
			Bitmap image) {
		share(activity, "Wechat", title, content, imageUrl, url, image, new ShareErrorLogListener());
	}

	/**
	 * 分享到微信朋友圈
	 */
	public static void shareToWeiXinCircle(Activity activity, String title, String content, String imageUrl,
			String url, Bitmap image) {
		share(activity, "WechatMoments", title, content, imageUrl, url, image, new ShareErrorMessageListener());
	}

	/**
	 * 分享到新浪微博：微博没有链接卡片，链接接在文字后面
	 */
	public static void shareToWeiBo(Activity activity, String title, String content, String imageUrl, String url,
			Bitmap image) {
		// Example: content "hi" with url "u" gives the text "hi u". A blank url leaves the content
		// as it is.
		String text = StringUtils.isEmpty(url) ? content : content + " " + url;
		// url is passed as null, so the share type is chosen from the image alone.
		share(activity, "SinaWeibo", title, text, imageUrl, null, image, new ShareLogListener());
	}

	/**
	 * 用短信发送
	 * 
	 * @param title
	 *            短信标题；邀请家人时是对方的手机号
	 */
	public static void sendBySMS(Activity activity, String title, String content) {
		// With no image and no link, the share type here is always text.
		share(activity, "ShortMessage", title, content, null, null, null, new ShareLogListener());
	}

	/**
	 * 用微信邀请好友（只发文字）
	 */
	public static void inviteToWeiXin(Activity activity, String content) {
		// Text only, so this ends up as a SHARE_TEXT share on the Wechat platform.
		share(activity, "Wechat", null, content, null, null, null, new ShareErrorLogListener());
	}

	private static void share(Activity activity, String platformName, String title, String text, String imageUrl,
			String url, Bitmap image, PlatformActionListener listener) {
		// initSDK runs on every share. A platform name that getPlatform cannot resolve is logged
		// and the share is dropped.
		ShareSDK.initSDK(activity);
		Platform platform = ShareSDK.getPlatform(activity, platformName);
		if (platform == null) {
			QQ360Log.e("分享失败", "没有分享平台：" + platformName);
			return;
		}
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		boolean hasImage = false;
		// A non-blank imageUrl wins; the Bitmap is written to disk only when there is no URL.
		if (!StringUtils.isEmpty(imageUrl)) {
			params.setImageUrl(imageUrl);
			hasImage = true;
		} else if (image != null) {
			String imagePath = saveShareImage(image);
			// If saving fails, the share continues without an image.
			if (imagePath != null) {
				params.setImagePath(imagePath);
				hasImage = true;
			}
		}
		// Example: url "u" with a Bitmap gives SHARE_WEBPAGE plus the image path. No url but an
		// imageUrl gives SHARE_IMAGE. Neither gives SHARE_TEXT.
		if (!StringUtils.isEmpty(url)) {
			params.setUrl(url);
			params.setShareType(Platform.SHARE_WEBPAGE);
		} else if (hasImage) {
			params.setShareType(Platform.SHARE_IMAGE);
		} else {
			params.setShareType(Platform.SHARE_TEXT);
		}
		// The listener is set before share() so it receives this share's callbacks.
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}

	/**
	 * 把分享图片存到缓存目录
	 * 
	 * @return 文件路径；保存失败时为 null
	 */
	private static String saveShareImage(Bitmap image) {
		File dir = new File(Constant.Cache_Path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The file name is fixed, so each Bitmap share overwrites the previous image.
		File file = new File(dir, SHARE_IMAGE_FILE);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			image.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file.getAbsolutePath();
		} catch (IOException e) {
			QQ360Log.e("分享失败", "保存分享图片失败：" + e.toString());
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

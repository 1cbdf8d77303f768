/*
 * Lazily created singleton that wraps ImageLoader with three fixed DisplayImageOptions sets:
 * avatars, general images and memory-saving middle images. Each load method picks an option set
 * and a listener and calls displayImage. loadAvarar also builds its URL from
 * ConstantURL.AVATAR_load_PATH, and when called off the main thread it hands the URL and view to
 * handler instead of displaying directly. removeImageCache drops a URI from both the memory and
 * disc caches.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.brirevan.common.ConstantURL;
import com.brirevan.common.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.util.HashMap;

/**
 * 图片加载：头像、相册图片、背景图，用 Universal Image Loader 加载到 ImageView
 */
public class ImageLoadUtils {

	private static ImageLoadUtils instance;

	/** 不在UI线程调用时，交给它在UI线程显示 */
	private final Handler handler = new ImageDisplayHandler();

	/**
	 * These are built once in the constructor and reused by every call. They differ in
	 * placeholders, scale type and bitmap config.
	 */
	private final DisplayImageOptions avatarOptions;
	private final DisplayImageOptions imageOptions;
	private final DisplayImageOptions middleImageOptions;

	private ImageLoadUtils() {
		// Avatars show the default avatar while loading, for an empty URI and on failure.
		avatarOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.common_default_avatar)
				.showImageForEmptyUri(R.drawable.common_default_avatar)
				.showImageOnFail(R.drawable.common_default_avatar).cacheInMemory(true).cacheOnDisc(true).build();
		// No stub image is set for the loading phase, unlike the other two option sets.
		imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.common_default_image)
				.showImageOnFail(R.drawable.common_default_image).cacheInMemory(true).cacheOnDisc(true).build();
		// EXACTLY decodes to the target view's size, and RGB_565 uses 2 bytes per pixel instead of
		// ARGB_8888's 4.
		middleImageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.common_default_image)
				.showImageForEmptyUri(R.drawable.common_default_image)
				.showImageOnFail(R.drawable.common_default_image).cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 第一次调用要在UI线程
	 */
	public static synchronized ImageLoadUtils getInstance() {
		// Lazy creation is synchronized, giving one shared instance; the handler is created along
		// with it.
		if (instance == null) {
			instance = new ImageLoadUtils();
		}
		return instance;
	}

	/**
	 * 加载用户或孩子的头像（头像地址/id）。头像会更换，缓存里已有时清掉缓存重新加载
	 */
	public void loadAvarar(String userId, ImageView imageView) {
		String url = ConstantURL.AVATAR_load_PATH + "/" + userId;
		// Off the main thread, the request travels as message what=1. Its map carries the URL
		// under "url" and the ImageView under "view" for handler to process.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.put("url", url);
			data.put("view", imageView);
			Message msg = handler.obtainMessage(1, data);
			handler.sendMessage(msg);
			return;
		}
		// The main-thread path attaches an ImageReloadListener built with this instance.
		ImageLoader.getInstance().displayImage(url, imageView, avatarOptions, new ImageReloadListener(this));
	}

	/**
	 * 加载图片地址（http://、file:// 等）
	 */
	public void loadImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(uri, imageView, imageOptions, new ImageLoadingCallback(this));
	}

	/**
	 * Overload for callers that supply their own listener; no ImageLoadingCallback is attached.
	 */
	public void loadImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, imageOptions, listener);
	}

	/**
	 * 加载相册中等大小的图片：按控件大小解码，省内存
	 */
	public void loadMiddleImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, middleImageOptions, new ImageLoadingCallback(this));
	}

	/**
	 * 加载孩子主页的背景图
	 */
	public void loadThemeImage(String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView, imageOptions, new ImageLoadingCallback(this));
	}

	/**
	 * 清掉图片地址的内存缓存和磁盘缓存，下次加载时重新下载
	 */
	public void removeImageCache(String uri) {
		MemoryCacheUtil.removeFromCache(uri, ImageLoader.getInstance().getMemoryCache());
		DiscCacheUtil.removeFromCache(uri, ImageLoader.getInstance().getDiscCache());
	}
}

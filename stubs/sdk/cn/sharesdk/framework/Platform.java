// Stand-in for ShareSDK: a share target. share() answers on the main looper like the SDK: with
// onComplete(ACTION_SHARE, what was shared) or, when ShareSDK was told the client app is not
// installed, with onError(ACTION_SHARE, WechatClientNotExistException).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_SHARE = 9;

	public static final int SHARE_TEXT = 1;
	public static final int SHARE_IMAGE = 2;
	public static final int SHARE_WEBPAGE = 4;

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		final ShareParams sp = params != null ? params : new ShareParams();
		final PlatformActionListener l = listener;
		// Installed state comes from the marks set through ShareSDK.setClientInstalled, not from
		// the device's packages as in the SDK, and a missing client gives
		// WechatClientNotExistException for every platform name.
		final boolean installed = ShareSDK.isClientInstalled(name);
		if (installed) {
			sp.platformName = name;
			// Nothing reaches a client app; the params are only kept in ShareSDK, where shared()
			// lists them even when no listener is set.
			ShareSDK.record(sp);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (l == null) {
					return;
				}
				if (installed) {
					l.onComplete(Platform.this, ACTION_SHARE, sp.toMap());
				} else {
					l.onError(Platform.this, ACTION_SHARE, new WechatClientNotExistException());
				}
			}
		});
	}

	public static class ShareParams {
		private String title;
		private String text;
		private String imageUrl;
		private String imagePath;
		private String url;
		private int shareType;
		String platformName;

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public String getImagePath() {
			return imagePath;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getUrl() {
			return url;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public int getShareType() {
			return shareType;
		}

		/**
		 * The platform this was shared to; null until a share completes.
		 */
		public String getPlatformName() {
			return platformName;
		}

		HashMap<String, Object> toMap() {
			HashMap<String, Object> map = new HashMap<String, Object>();
			putIfSet(map, "title", title);
			putIfSet(map, "text", text);
			putIfSet(map, "imageUrl", imageUrl);
			putIfSet(map, "imagePath", imagePath);
			putIfSet(map, "url", url);
			map.put("shareType", shareType);
			return map;
		}

		private static void putIfSet(HashMap<String, Object> map, String key, String value) {
			if (value != null) {
				map.put(key, value);
			}
		}
	}
}

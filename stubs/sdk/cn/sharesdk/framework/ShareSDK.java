// Stand-in for ShareSDK: hands out the platforms "Wechat", "WechatMoments", "SinaWeibo" and
// "ShortMessage", and keeps what was shared so tests can read it. Tests can also mark a
// platform's client app as not installed (default: installed).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareSDK {

	private static final List<String> NAMES = Arrays.asList("Wechat", "WechatMoments", "SinaWeibo", "ShortMessage");

	private static final List<Platform.ShareParams> shared = new ArrayList<Platform.ShareParams>();
	private static final Set<String> notInstalled = new HashSet<String>();

	/**
	 * Nothing to set up: there are no app keys and no share servers behind this stand-in.
	 */
	public static void initSDK(Context context) {
	}

	/**
	 * A new platform object for name, or null if the name is not one of the known platforms.
	 */
	public static Platform getPlatform(Context context, String name) {
		return NAMES.contains(name) ? new Platform(name) : null;
	}

	/**
	 * The shares made with the client installed (each answered with onComplete), oldest first.
	 */
	public static synchronized List<Platform.ShareParams> shared() {
		return new ArrayList<Platform.ShareParams>(shared);
	}

	public static synchronized void setClientInstalled(String platformName, boolean installed) {
		if (installed) {
			notInstalled.remove(platformName);
		} else {
			notInstalled.add(platformName);
		}
	}

	/**
	 * Forgets the recorded shares and marks every client as installed again.
	 */
	public static synchronized void reset() {
		shared.clear();
		notInstalled.clear();
	}

	static synchronized boolean isClientInstalled(String platformName) {
		return !notInstalled.contains(platformName);
	}

	static synchronized void record(Platform.ShareParams params) {
		shared.add(params);
	}
}

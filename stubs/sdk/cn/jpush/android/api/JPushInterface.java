// Stand-in for the JPush Android SDK: JPushInterface keeps the application context and the alias,
// answers setAlias the way the SDK does (later, on the main thread, with code 0) and cancels the
// notifications it has shown. There is no push server connection: pushes come in through PushLink.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

	static final String TAG = "JPush";

	private static Context appContext;
	private static String alias;
	private static boolean debugMode;

	public static void setDebugMode(boolean enable) {
		debugMode = enable;
	}

	public static synchronized void init(Context context) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
		debug("init " + appContext.getPackageName());
	}

	/**
	 * Records the alias (null or "" clears it) and answers the callback on the main looper with
	 * code 0. No tags are set by this call, so the tags argument is null.
	 */
	public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
		synchronized (JPushInterface.class) {
			if (appContext == null) {
				init(context);
			}
			JPushInterface.alias = (alias == null || alias.length() == 0) ? null : alias;
		}
		debug("setAlias " + alias);
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(0, alias, null);
				}
			});
		}
	}

	/**
	 * Cancels every notification this SDK has shown and not yet cancelled.
	 */
	public static void clearAllNotifications(Context context) {
		PushLink.cancelAll(context);
	}

	/**
	 * Usage statistics only; nothing to do here.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	static synchronized Context context() {
		return appContext;
	}

	static synchronized String alias() {
		return alias;
	}

	static void debug(String message) {
		if (debugMode) {
			Log.d(TAG, message);
		}
	}
}

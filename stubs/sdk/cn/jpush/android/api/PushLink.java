// Stand-in for the JPush Android SDK: the push path. A test-side backend calls deliver() to hand a
// push to the app; like the SDK, it shows a notification and sends the NOTIFICATION_RECEIVED
// broadcast to the app's package. open() acts as the user tapping a shown notification.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushLink {

	private static final String CHANNEL_ID = "jpush";

	/** Extras of the notifications shown and not cancelled yet, by notification id. */
	private static final Map<Integer, Bundle> shown = new LinkedHashMap<Integer, Bundle>();
	private static int nextId = 1;

	private PushLink() {
	}

	/**
	 * Hands a push to the app if alias is the alias the app has set. The notification and the
	 * broadcast happen on the main thread (at once when called on it, else posted to the main
	 * looper). extrasJson is passed on unchanged. Returns false when the alias does not match or
	 * the SDK was not initialised.
	 */
	public static boolean deliver(String alias, String title, String alert, String extrasJson) {
		final Context context = JPushInterface.context();
		if (context == null || alias == null || !alias.equals(JPushInterface.alias())) {
			return false;
		}
		final Bundle extras = new Bundle();
		extras.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
		extras.putString(JPushInterface.EXTRA_ALERT, alert);
		extras.putString(JPushInterface.EXTRA_EXTRA, extrasJson);
		synchronized (PushLink.class) {
			int id = nextId++;
			extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, id);
			shown.put(id, extras);
		}
		onMain(new Runnable() {
			@Override
			public void run() {
				show(context, extras);
				send(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, extras);
			}
		});
		return true;
	}

	/**
	 * Taps the shown notification with this id: it is cancelled and NOTIFICATION_OPENED is sent
	 * with the same extras. Returns false if no such notification is shown (for instance after
	 * clearAllNotifications).
	 */
	public static boolean open(int notificationId) {
		final Context context = JPushInterface.context();
		final Bundle extras;
		synchronized (PushLink.class) {
			extras = shown.remove(notificationId);
		}
		if (context == null || extras == null) {
			return false;
		}
		onMain(new Runnable() {
			@Override
			public void run() {
				manager(context).cancel(extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
				send(context, JPushInterface.ACTION_NOTIFICATION_OPENED, extras);
			}
		});
		return true;
	}

	static void cancelAll(Context context) {
		List<Integer> ids;
		synchronized (PushLink.class) {
			ids = new ArrayList<Integer>(shown.keySet());
			shown.clear();
		}
		NotificationManager manager = manager(context);
		for (Integer id : ids) {
			manager.cancel(id);
		}
	}

	private static void send(Context context, String action, Bundle extras) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		intent.addCategory(context.getPackageName());
		intent.putExtras(extras);
		JPushInterface.debug("send " + action + " " + extras);
		context.sendBroadcast(intent);
	}

	private static void show(Context context, Bundle extras) {
		int id = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		synchronized (PushLink.class) {
			if (!shown.containsKey(id)) {
				return; // cleared before it got shown
			}
		}
		NotificationManager manager = manager(context);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		int icon = context.getApplicationInfo().icon;
		builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
				.setContentTitle(extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE))
				.setContentText(extras.getString(JPushInterface.EXTRA_ALERT))
				.setAutoCancel(true);
		manager.notify(id, builder.build());
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static void onMain(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			new Handler(Looper.getMainLooper()).post(task);
		}
	}
}

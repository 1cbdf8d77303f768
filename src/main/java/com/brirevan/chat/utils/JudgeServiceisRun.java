/*
 * Asks the system ActivityManager about this app's state, with one query per call. isBackground
 * finds the process whose name equals the package name and checks its importance. isRun scans the
 * running services for a class name.
 */
package com.brirevan.chat.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 判断应用是否在后台、服务是否在运行
 */
public class JudgeServiceisRun {

	/**
	 * 应用是否处于后台（本应用进程不在前台）
	 */
	public static boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes == null) {
			// Without a process list the app is treated as being in the background.
			return true;
		}
		String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(packageName)) {
				// Only IMPORTANCE_FOREGROUND counts as in front; any other importance, such as a
				// visible but unfocused process, returns true.
				return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return true;
	}

	/**
	 * 指定的服务是否正在运行
	 * 
	 * @param context
	 *            上下文
	 * @param className
	 *            服务的完整类名
	 */
	public static boolean isRun(Context context, String className) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service rather than a capped number.
		List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo service : services) {
			// Only the class name is compared, not the package that runs the service.
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}

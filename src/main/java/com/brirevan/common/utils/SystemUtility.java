/*
 * Reads device state from system services: the kind of the active connected network, and whether
 * any running task's base activity belongs to this package.
 */
package com.brirevan.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brirevan.common.GlobalContext;

import java.util.List;

/**
 * 系统状态工具
 */
public class SystemUtility {

	/**
	 * 网络类型
	 */
	public enum NetWorkType {
		none, wifi, mobile
	}

	/**
	 * 当前连接的网络类型；没有连接时为 none
	 */
	public static NetWorkType getNetworkType() {
		// Uses the context from GlobalContext, so no Activity has to be passed in.
		ConnectivityManager manager = (ConnectivityManager) GlobalContext.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetWorkType.none;
		}
		// Any connected type other than Wi-Fi, such as Ethernet, counts as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkType.wifi : NetWorkType.mobile;
	}

	/**
	 * 应用的界面是否在运行（有本应用的任务）
	 */
	public static boolean isAppRunning(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		// Checks at most 100 tasks. A task counts when its base activity is in this package,
		// whatever activity sits on top.
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
		if (tasks == null) {
			return false;
		}
		String packageName = context.getPackageName();
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}

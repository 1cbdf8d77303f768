/*
 * Lazily created singleton that tracks the activities callers add, without duplicates.
 * initInstance also registers ActivityDestroyedCallbacks so destroyed activities are removed, and
 * finishAllActivity closes every tracked one. Every list access holds the instance lock.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面辅助类：记录打开着的Activity，注销、退出时一起关闭
 */
public class ActivityHelper {

	private static ActivityHelper instance;

	final List<Activity> activities = new ArrayList<Activity>();

	private ActivityHelper() {
	}

	/**
	 * 在Application里初始化；已销毁的Activity会自动移出记录
	 */
	public static synchronized void initInstance(Application application) {
		if (instance == null) {
			instance = new ActivityHelper();
			application.registerActivityLifecycleCallbacks(new ActivityDestroyedCallbacks(instance));
		}
	}

	public static synchronized ActivityHelper getInstance() {
		if (instance == null) {
			instance = new ActivityHelper();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 关闭所有记录的Activity
	 */
	public synchronized void finishAllActivity() {
		// Copying and clearing first means removals triggered by finishing never change the list
		// being looped over.
		List<Activity> list = new ArrayList<Activity>(activities);
		activities.clear();
		for (Activity activity : list) {
			// Activities already finishing are skipped, so finish is not called on them a second
			// time.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}

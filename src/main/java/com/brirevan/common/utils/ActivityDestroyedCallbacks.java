/*
 * Lifecycle callbacks, registered by ActivityHelper.initInstance, that remove each destroyed
 * activity from the helper's list. Destroyed activities thus drop out without the caller removing
 * them. Every other lifecycle event is ignored.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity销毁时把它移出ActivityHelper的记录
 */
final class ActivityDestroyedCallbacks implements Application.ActivityLifecycleCallbacks {
	final ActivityHelper helper;

	ActivityDestroyedCallbacks(ActivityHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// removeActivity is synchronized on the helper, the same lock used when adding and
		// finishing.
		helper.removeActivity(activity);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}

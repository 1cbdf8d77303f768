/*
 * Shows a temporary coloured text bar at the top of an Activity's content frame. show inflates the
 * bar, sets its text and background colour, adds it to android.R.id.content with top gravity, and
 * posts an AppMsgRemoveRunnable that takes it away after DURATION. The two public methods differ
 * only in the colour resource they pass.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brirevan.common.library.R;

/**
 * 界面顶部的消息条：在当前Activity的内容上方显示一行文字，几秒后自动消失
 */
public class AppMsgUtils {

	/** 显示时长（毫秒） */
	private static final int DURATION = 3000;

	/**
	 * 显示警告消息（红色）
	 */
	public static void showAlert(Activity activity, String text) {
		show(activity, text, R.color.common_app_msg_alert);
	}

	/**
	 * 显示普通消息（蓝色）
	 */
	public static void showInfo(Activity activity, String text) {
		show(activity, text, R.color.common_app_msg_info);
	}

	private static void show(Activity activity, String text, int colorRes) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Without a content frame nothing is shown and no removal is scheduled.
		if (content == null) {
			return;
		}
		// attachToRoot is false so the view is added exactly once, below, with explicit layout
		// params.
		View view = activity.getLayoutInflater().inflate(R.layout.app_msg, content, false);
		TextView message = (TextView) view.findViewById(android.R.id.message);
		message.setText(text);
		view.setBackgroundColor(activity.getResources().getColor(colorRes));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		content.addView(view, params);
		// The removal is posted on the bar view itself. Each call adds a separate bar, so rapid
		// calls stack bars that each disappear 3000 ms after their own call.
		view.postDelayed(new AppMsgRemoveRunnable(content, view), DURATION);
	}
}

/*
 * Base for the app's activities. It installs a custom action bar layout and looks up its title,
 * back, login-title, right and left views into public fields that subclasses configure. It also
 * registers each activity with ActivityHelper and reports pause and resume to JPush and Umeng
 * analytics. Subclasses must call super.onCreate before they touch any of these fields.
 */
package com.brirevan.common.activity;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ActivityHelper;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends ActionBarActivity{
	public Application app;

	public TextView titleText;

	public TextView backText;// 返回按钮
	public TextView rightText;// 右测按钮
	public ImageButton rightButton;
	public ImageButton leftButton;
	public TextView LoginTitle;

	/**
	 * 初始化标题栏
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// To make a custom ActionBar, you must enable custom view and disable
		// display options
		// (such as home as up and title).
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// Apply your custom view
		getSupportActionBar().setCustomView(R.layout.qq360_actionbar);

		// Every subclass instance is registered with ActivityHelper.
		ActivityHelper.getInstance().addActivity(this);

		app = getApplication();
		// 控制返回按钮，右半部分的按钮抬头
		backText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.backTitle);
		titleText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionBarTitle);
		LoginTitle = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.LoginTitle);
		// The title and the right-side controls start hidden, and each subclass makes visible what
		// it needs.
		titleText.setVisibility(View.INVISIBLE);
		rightText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.rigthText);
		rightButton = (ImageButton) getSupportActionBar().getCustomView()
				.findViewById(R.id.rightBtn);
		leftButton = (ImageButton) getSupportActionBar().getCustomView()
				.findViewById(R.id.leftBtn);

		rightButton.setVisibility(View.GONE);
		rightText.setVisibility(View.GONE);

		// This is the default back action. Subclasses replace it by setting their own listener on
		// backText.
		backText.setOnClickListener(new BaseBackClickListener(this));
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

package com.brirevan.parent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

/**
 * 启动页
 * 
 * Shows the splash for a short delay, then opens the welcome guide on the first run, the login
 * screen when the user logged out or no login is saved, or else the main screen (which logs in
 * again with the saved phone and password).
 */
public class SplashActivity extends Activity {

	/**
	 * 启动页停留的时间
	 */
	private static final long SPLASH_DELAY = 2000;

	private Handler splashHandler = new Handler();

	private Runnable splashRunnable = new SplashStartRunnable(this);

	/**
	 * 启动页结束，跳转到对应的页面，由SplashStartRunnable调用
	 */
	final void onSplashFinished() {
		// WelcomeActivity sets key_of_first_time to true once the guide has been shown.
		boolean guideShown = LocalConfigManager.readSecureBoolean(this, Constant.KEY_OF_FIRST_TIME, false);
		// key_of_logout_flag is true after a logout, false after a successful login.
		boolean logout = LocalConfigManager.readSecureBoolean(this, Constant.KEY_OF_LOGOUT_FLAG, false);
		String lastPhone = AccountDataService.getInstance().getLastLoginPhone();
		String lastPassword = AccountDataService.getInstance().getLastLoginPassword();

		Intent intent;
		if (!guideShown) {
			// 首次进入，显示指引页
			intent = new Intent(this, WelcomeActivity.class);
		} else if (logout || StringUtils.isEmpty(lastPhone) || StringUtils.isEmpty(lastPassword)) {
			// 已注销或没有保存的登录信息
			intent = new Intent(this, LoginActivity.class);
		} else {
			// 有保存的登录信息，进入主页面自动登录
			intent = new Intent(this, MainActivity.class);
		}
		QQ360Log.e("SplashActivity", "启动页结束，进入：" + intent.getComponent().getClassName());
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		splashHandler.postDelayed(splashRunnable, SPLASH_DELAY);
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash early (back key) must not open the next screen afterwards.
		splashHandler.removeCallbacks(splashRunnable);
		super.onDestroy();
	}
}

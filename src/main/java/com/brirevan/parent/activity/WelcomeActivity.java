/*
 * Shows the first-run guide: a pager of three full-bleed images with two buttons. One button leads
 * to login and the other to child account creation. Either button finishes this screen after
 * starting the next one, so it is not left underneath. The first-time flag is saved as soon as the
 * screen is created.
 */
package com.brirevan.parent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面
 * 
 */
public class WelcomeActivity extends Activity implements View.OnClickListener {
	
	/**
	 * app指引页
	 */
	private ViewPager guidePager;
	/**
	 * 指引页的图片资源
	 */
	private List<ImageView> guideImages;

	/**
	 * 指引页对应的资源
	 */
	private int[] guideImageResIds = new int[] { R.drawable.rate1,
			R.drawable.rate3, R.drawable.rate2 };

	/**
	 * pager的适配器
	 */
	private WelcomePagerAdapter guideAdapter;

	/**
	 * 指引页的底部指示
	 */
	LinearLayout indicatorLayout;

	/**
	 * 登录btn
	 */
	private Button loginButton;

	/**
	 * 创建孩子btn
	 */
	private Button createChildButton;

	/**
	 * 登录和创建孩子 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			startActivity(new Intent(this, LoginActivity.class));
			// finish follows startActivity, so back from the next screen does not return here.
			finish();
			break;
		case R.id.btn_create_child_account:
			startActivity(new Intent(this, CreateChildActivity.class));
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// 设置首次进入标志位
		LocalConfigManager.saveSecureBoolean(this, "key_of_first_time", true);

		guidePager = (ViewPager) findViewById(R.id.guide_pager);
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_container);
		loginButton = (Button) findViewById(R.id.btn_login);
		createChildButton = (Button) findViewById(R.id.btn_create_child_account);
		createChildButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		guideImages = new ArrayList<ImageView>();
		// One ImageView per resource id, in array order, so the pages show rate1, rate3, rate2.
		for (int i = 0; i < guideImageResIds.length; ++i) {
			ImageView iv = new ImageView(this);
			// FIT_XY stretches each image to fill the page whatever its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(guideImageResIds[i]);
			guideImages.add(iv);
		}

		guideAdapter = new WelcomePagerAdapter(this, guideImages);
		guidePager.setAdapter(guideAdapter);
		// The page change listener is given this activity.
		guidePager.setOnPageChangeListener(new WelcomePageChangeListener(this));
	}
}

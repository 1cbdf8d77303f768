/*
 * Builds the about screen: it shows the app version read by VersionUtils and makes the agreement
 * row open the licence page through AboutWeAgreementClickListener.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.chat.utils.VersionUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;

/**
 * 关于我们
 * 
 * Shows the app's version and opens the software licence agreement; reached from
 * FunctionSettingActivity.
 */
public class AboutWeActivity extends BaseActivity {

	/**
	 * 版本号
	 */
	private TextView versionText;

	/**
	 * 软件许可及服务协议
	 */
	private RelativeLayout agreementLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutwe);
		// backText is inherited from BaseActivity. It can only be used after setContentView has
		// run, because the layout must be in place first.
		backText.setVisibility(View.VISIBLE);
		backText.setText("关于我们");

		versionText = (TextView) findViewById(R.id.tv_aboutwe_version);
		versionText.setText("版本号：V" + VersionUtils.getVersionName(this));

		agreementLayout = (RelativeLayout) findViewById(R.id.rl_aboutwe_agreement);
		// The listener keeps a reference to this activity so it can start WebViewActivity from it.
		agreementLayout.setOnClickListener(new AboutWeAgreementClickListener(this));
	}
}

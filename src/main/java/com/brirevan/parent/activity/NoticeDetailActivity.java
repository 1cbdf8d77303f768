/*
 * Shows the notice detail layout and sets the inherited back text to the detail title; no notice
 * content is loaded here.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;

public class NoticeDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noticedetail);
		backText.setVisibility(View.VISIBLE);
		backText.setText("公告详情");
	}

}

/*
 * Shows the park notice screen with the inherited back text as its title, and passes clicks on its
 * notice item layout to NoticeClickListener.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;

public class NoticeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		backText.setVisibility(View.VISIBLE);
		backText.setText("园区公告");
		// Only this single item layout gets a click listener; it is looked up after the layout is
		// inflated.
		noticeLayout = (LinearLayout)findViewById(R.id.linearlayout_notice_item_layout);
		noticeLayout.setOnClickListener(new NoticeClickListener(this));
	}
	
	private LinearLayout  noticeLayout;

}

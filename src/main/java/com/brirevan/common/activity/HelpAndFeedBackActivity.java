/*
 * Shows the help and common-problems layout, with the back text labelled "帮助与反馈" and the action
 * bar and back behaviour taken from BaseActivity.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.view.View;

import com.brirevan.common.library.R;

public class HelpAndFeedBackActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_problem);

		backText.setVisibility(View.VISIBLE);
		backText.setText("帮助与反馈");
	}

}

/*
 * Shows the feedback form. onCreate inflates the layout, makes the title text act as the back
 * button, and keeps the three input fields in package-visible fields for the listener on the
 * submit button.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirevan.common.library.R;

/**
 * 意见反馈：填写反馈内容（必填）、联系人和电话后提交。
 */
public class FeedbackActivity extends BaseActivity {

	/** 反馈内容 */
	EditText feedbackEdit;
	/** 联系人 */
	EditText contactEdit;
	/** 联系电话 */
	EditText phoneEdit;

	/**
	 * Plain strings for the feedback text, contact and phone, kept apart from the input views.
	 */
	String feedbackContent;
	String contact;
	String phone;

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		backText.setVisibility(View.VISIBLE);
		backText.setText("意见反馈");
		backText.setOnClickListener(new FeedbackBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initTitleBar();

		// The layout must be set before these lookups can find anything.
		feedbackEdit = (EditText) findViewById(R.id.back_et);
		contactEdit = (EditText) findViewById(R.id.name_et);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		Button submitButton = (Button) findViewById(R.id.submitBtn);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	}
}

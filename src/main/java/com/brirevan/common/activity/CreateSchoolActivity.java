/*
 * Shows the school application form. onCreate inflates the layout, sets up the title bar and keeps
 * the three input fields in package-visible fields, where CreateSchoolSubmitListener reads them
 * when the apply button is pressed.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirevan.common.library.R;

/**
 * 学校开通申请：填写学校名称、联系人和联系电话后提交。
 */
public class CreateSchoolActivity extends BaseActivity {

	/** 学校名称 */
	EditText schoolNameEdit;
	/** 联系人 */
	EditText contactEdit;
	/** 联系电话 */
	EditText phoneEdit;

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		// The back text doubles as the page title.
		backText.setVisibility(View.VISIBLE);
		backText.setText("学校开通申请");
		backText.setOnClickListener(new CreateSchoolBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_school);
		initTitleBar();

		// These lookups must follow setContentView, because before it findViewById finds none of
		// these views.
		schoolNameEdit = (EditText) findViewById(R.id.et_school_name);
		contactEdit = (EditText) findViewById(R.id.name_et);
		phoneEdit = (EditText) findViewById(R.id.phone_et);
		Button applyButton = (Button) findViewById(R.id.applyBtn);
		applyButton.setOnClickListener(new CreateSchoolSubmitListener(this));
	}
}

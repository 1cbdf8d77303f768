/*
 * Lets the user change their name. The input starts with the logged-in user's name, and submitting
 * a non-empty value shows a loading prompt and sends update_username for the intent's "uid"; the
 * result listener gets the new name.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.api.manager.UserInfoApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

/**
 * 修改亲友姓名
 * 
 */
public class AlterNameActivity extends BaseActivity {
	/** 用户新名称 */
	@InjectView(R.id.et_username)
	EditText userNameEditText;

	/** 修改姓名提交按钮 */
	@InjectView(R.id.btn_user_name)
	Button usernameEditBtn;

	/** 用户ID */
	private String userId;

	/** 用户姓名 */
	private String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_name);
		backText.setVisibility(View.VISIBLE);
		backText.setText("修改姓名");
		// Must follow setContentView so the fields find their views, and must precede the setText
		// below.
		ButterKnife.inject(this);
		userId = getIntent().getStringExtra("uid");
		// When there is no login entity the field starts empty.
		username = AccountDataService.getInstance().getLoginUserEntity() == null ? "" : AccountDataService.getInstance().getLoginUserEntity().getUsername();
		userNameEditText.setText(username);
	}

	/**
	 * " 确定 " 用户名修改
	 * 
	 */
	@OnClick(R.id.btn_user_name)
	public void usernameEditBtnClicked() {
		String newName = userNameEditText.getText().toString();
		// Empty input only shows a prompt and sends no request.
		if (StringUtils.isEmpty(newName)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入您的名字!");
		} else {
			AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据提交中...");
			// The listener keeps newName, since the text field may change before the reply
			// arrives.
			UserInfoApiManager.update_username(userId, newName, new AlterNameResultListener(this, newName));
		}
	}
}

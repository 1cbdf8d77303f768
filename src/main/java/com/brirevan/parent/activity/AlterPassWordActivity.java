/*
 * Changes the account password. On submit it checks that the current password is filled, that the
 * new one is filled and that both new entries match. It then hashes all three with
 * MD5PasswordEncoder.parseStrToMd5L16 and sends them with the intent's "uid" to update_password,
 * showing a loading prompt meanwhile. goToLogin opens LoginActivity and is not called inside this
 * class.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.parent.R;

/**
 * 修改账号密码
 * 
 */
public class AlterPassWordActivity extends BaseActivity {

	@InjectView(R.id.et_oldpassword)
	EditText oldpasswordEditText;

	@InjectView(R.id.et_newpassword)
	EditText newpasswordEditText;
	
	
	@InjectView(R.id.et_newpassword2)
	EditText newpassword2EditText;	
	
	@InjectView(R.id.btn_changepassword)
	Button changepasswordBtn;
	
	
	/**用户ID*/
	private String userId;
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepass);
		backText.setVisibility(View.VISIBLE);
		backText.setText("修改密码");
		ButterKnife.inject(this);
		// Passed to the request as given; it stays null if the intent has no "uid".
		userId=getIntent().getStringExtra("uid");
	}

	/**
	 * 跳转到登录界面
	 */
	final void goToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
	}
	

	/**
	 * 校验输入并提交修改密码
	 */
	@OnClick(R.id.btn_changepassword)
	public void changepasswordBtnClicked() {
		String oldpassword = oldpasswordEditText.getText().toString(); 
		String newpassword = newpasswordEditText.getText().toString();
		String newpassword2 = newpassword2EditText.getText().toString();
		// Checks run in order and only the first failure is shown; an empty confirmation is caught
		// by the mismatch check, e.g. new "abc" against confirm "".
		if (StringUtils.isEmpty(oldpassword)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入账号当前密码!");
		}else if(StringUtils.isEmpty(newpassword)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入新密码!");
		}else if(!newpassword.equals(newpassword2)){
			AlertPromptManager.getInstance().showAutoDismiss("两次输入的密码不一致!");
		}else {
			// Hashing comes only after the plain strings were compared, so both new values hash to
			// the same digest.
			oldpassword=MD5PasswordEncoder.parseStrToMd5L16(oldpassword);
			newpassword=MD5PasswordEncoder.parseStrToMd5L16(newpassword);
			newpassword2=MD5PasswordEncoder.parseStrToMd5L16(newpassword2);
			AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据提交中...");
			AccountApiManager.update_password(userId, oldpassword, newpassword, newpassword2, new AlterPassWordResultListener(this));
		}
	}
}

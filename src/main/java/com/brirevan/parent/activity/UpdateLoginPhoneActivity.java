/*
 * Changes the logged-in user's phone number in two steps. checkPhone validates the typed number
 * and sends it to the server for checking. submitPhoneUpdate sends the number with the SMS code to
 * update the account. onCreate gives each button its own listener holding this activity. It also
 * builds a countdown timer, kept in a package field, that runs 60 s in 1 s ticks.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

/**
 * 更换登录手机
 * 
 */
public class UpdateLoginPhoneActivity extends BaseActivity {
	EditText phoneInput;

	EditText codeInput;

	Button checkPhoneButton;

	private Button submitButton;

	/**
	 * 60秒倒计时器
	 */
	CaptchaCountdownTimer countDownTimer;

	/**
	 * 校验手机号,检查手机号是否规范,如果合规,则提交服务器校验
	 */
	final void checkPhone() {
		String phone = phoneInput.getText().toString();

		// Empty input only prompts. A malformed number prompts and also clears the field for
		// retyping. Only a number passing both checks reaches the server.
		if (StringUtils.isEmpty(phone)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
		} else {
			if (!StringUtils.isMobileNumber(phone)) {
				AlertPromptManager.getInstance().showAutoDismiss("您输入的手机号码格式不正确，请重新输入");
				phoneInput.setText("");
			} else {
                AlertPromptManager.getInstance().showLoadingWithMessage(this, "校验手机号码中...");
				// The listener is given the checked number along with the activity.
				AccountApiManager.validPhone(phone, new PhoneBindCheckListener(this, phone));
			}
		}
	}

	/**
	 * 提交手机号修改信息
	 */
	final void submitPhoneUpdate() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();

		// Phone is checked before code, so with both empty only the phone prompt appears.
		if (StringUtils.isEmpty(phone)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入手机号码");
		} else if (StringUtils.isEmpty(code)) {
			AlertPromptManager.getInstance().showAutoDismiss("请输入您收到的短信验证码");
		} else {
			// 如果都不为空,那就更新到服务端
			AccountDataService.updateUserInfo(-1, phone, code, new PhoneChangeResultListener(this));
		}
	}

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        backText.setVisibility(View.VISIBLE);
        backText.setText("更换手机号码");
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatephone);

        setupTitleBar();

		phoneInput = (EditText) findViewById(R.id.phonetext);
		codeInput = (EditText) findViewById(R.id.codetext);
		checkPhoneButton = (Button) findViewById(R.id.checkphone);
        submitButton = (Button) findViewById(R.id.submitmsg);

        checkPhoneButton.setOnClickListener(new UpdateLoginPhoneClickListener(this));
        submitButton.setOnClickListener(new UpdateLoginPhoneSecondClickListener(this));

		// 60000 ms with a 1000 ms interval gives 60 ticks. The timer is only constructed here, not
		// started.
		countDownTimer = new CaptchaCountdownTimer(this, 60000, 1000);
	}
}

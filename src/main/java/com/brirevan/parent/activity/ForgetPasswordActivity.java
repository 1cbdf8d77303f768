/*
 * Resets a forgotten password in two button-driven steps. The first checks the phone number
 * locally, then asks AccountApiManager to validate it, passing the number on to the listener. The
 * second checks phone, code and new password, encodes the password and submits everything. A
 * countdown timer is built in onCreate and kept in a field, and goToLogin opens the login screen
 * and closes this one.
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

public class ForgetPasswordActivity extends BaseActivity {
    @InjectView(R.id.et_phonenumber)
    EditText phoneEditText;
    @InjectView(R.id.et_authcode)
    EditText authCodeEditText;
    @InjectView(R.id.et_forgetpassword)
    EditText passwordEditText;
    @InjectView(R.id.btn_getauthcode)
    Button getAuthcodeBtn;
    @InjectView(R.id.btn_nextstepbtn)
    Button postpasswordBtn;
    ForgetPasswordCountDownTimer countDownTimer;

    final void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen, so going back from login does not return to the reset form.
        finish();
    }


    @OnClick(R.id.btn_getauthcode)
    public void getAuthcodeBtnClicked() {
        final String phone = phoneEditText.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
        } else if (!StringUtils.isMobileNumber(phone)) {
            AlertPromptManager.getInstance().showAutoDismiss("您输入的手机号码格式不正确，请重新输入");
            // A badly formed number is cleared; an empty one is left as it is.
            phoneEditText.setText("");
        } else {
            // The loading prompt is shown before the request starts and is not hidden anywhere in
            // this class.
            AlertPromptManager.getInstance().showLoadingWithMessage(this,"校验手机号码中...");
            AccountApiManager.validPhone(phone, new ForgetPasswordAuthcodeListener(this, phone));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.inject(this);
        backText.setVisibility(View.VISIBLE);
        backText.setText("忘记密码");
        // Created once per activity with 60000L and 1000L; nothing in this class starts it.
        countDownTimer = new ForgetPasswordCountDownTimer(this,60000L, 1000L);
    }

    @OnClick(R.id.btn_nextstepbtn)
    public void postpasswordBtnClicked() {
        final String phone = phoneEditText.getText().toString();
        String authCode;
        // A null text is treated as an empty code so the emptiness check below reports it.
        if(authCodeEditText.getText()==null){
            authCode="";
        }else{
            authCode=authCodeEditText.getText().toString();
        }
        final String password = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
        } else if (StringUtils.isEmpty(authCode)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您手机短信收到的验证码!");
        } else if (StringUtils.isEmpty(password)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的新密码!");
        } else {
            // Only the encoded value leaves this method, and it is passed twice, as both password
            // arguments.
            final String pswd = MD5PasswordEncoder.parseStrToMd5L16(password);
            AlertPromptManager.getInstance().showLoadingWithMessage(this,"正在提交中...");
            AccountApiManager.forget_password(authCode, phone, pswd, pswd, new ForgetPasswordResetListener(this));
        }
    }
}

/*
 * Collects phone, verification code, password and a display name for a parent account, then
 * submits them together with child details received from the previous screen.
 * getAuthcodeBtnClicked checks the phone locally and sends it for validation, while
 * registerBtnClicked validates every field, hashes the password and posts the registration.
 * Results come back through RegisterSendAuthCodeListener and RegisterResultListener, and autoLogin
 * starts a login with the entered phone and password.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.parent.R;

public class RegisterActivity extends BaseActivity {

    private String childBirthday;
    private String childName;
    /**
     * The child fields and userType are read from intent extras in onCreate and passed unchanged
     * to register_post.
     */
    private int childSex;
    private int userType;

    private TextView loginLinkTextView;

    @InjectView(R.id.phone_edittext)
    EditText phoneEditText;
    @InjectView(R.id.password_edittext)
    EditText passwordEditText;
    @InjectView(R.id.authcode_edittext)
    EditText authCodeEditText;
    @InjectView(R.id.username_edittext)
    EditText usernameEditText;
    @InjectView(R.id.get_authcode_button)
    Button getAuthcodeBtn;
    @InjectView(R.id.bottom_imageview)
    ImageView bottomImageView;

    /**
     * Created in onCreate with a 60000 ms span and 1000 ms ticks, which gives 60 ticks; it is not
     * started here.
     */
    RegisterAuthCodeCountDownTimer authCodeTimer;

    /**
     * Reads both fields at call time, so they must still hold the registered values; the login
     * result goes to LoginResultListener.
     */
    final void autoLogin() {
        final String phone = phoneEditText.getEditableText().toString();
        final String password = passwordEditText.getEditableText().toString();

        AlertPromptManager.getInstance().showLoadingWithMessage(this, "注册成功，正在自动登录..");

        AccountDataService.login(phone, password, new LoginResultListener(this));
    }

    @OnClick(R.id.get_authcode_button)
    public void getAuthcodeBtnClicked() {
        String phoneString = phoneEditText.getText().toString();

        // 检查手机号是否为空
        if (StringUtils.isEmpty(phoneString)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
            return;
        }

        // 检查手机号码是否有效
        if (!StringUtils.isMobileNumber(phoneString)) {
            AlertPromptManager.getInstance().showAutoDismiss("您输入的手机号码格式不正确，请重新输入");
            // 清空无效的手机号码输入框
            phoneEditText.setText("");
            return;
        }

        // 验证手机号码是否存在
        AlertPromptManager.getInstance().showLoadingWithMessage(this, "校验手机号码中...");

        AccountApiManager.validPhone(phoneString,
                new RegisterSendAuthCodeListener(this, phoneString));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_register);

        ButterKnife.inject(this);

        // Heights of 480 px or less hide the bottom image; a height of 800 keeps it.
        final int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        if (screenHeight <= 480) {
            bottomImageView.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        childName = intent.getStringExtra("childname");
        childBirthday = intent.getStringExtra("childbirthday");
        childSex = intent.getIntExtra("childsex", 1);
        userType = intent.getIntExtra("userType", 1);//默认为父亲

        //初始化定时器
        authCodeTimer = new RegisterAuthCodeCountDownTimer(this, 60000L, 1000L);

        String title = "";
        // userType 1 titles the back text as father and 2 as mother; any other value leaves an
        // empty title.
        switch (userType) {
            case 1:
                title = "我是爸爸";
                break;
            case 2:
                title = "我是妈妈";
                break;
            default:
                break;
        }

        this.backText.setVisibility(View.VISIBLE);
        this.backText.setText(title);

        // 协议登录按钮被点击
        loginLinkTextView = (TextView) findViewById(R.id.login_link_textview);
        loginLinkTextView.setOnClickListener(new AgreementClickListener(this));
    }

    @OnClick(R.id.register_button)
    public void registerBtnClicked() {
        // Checks run in a fixed order and stop at the first failure: phone empty, code empty, code
        // numeric, password empty, name empty. Phone format is checked only in
        // getAuthcodeBtnClicked, not here.
        String phone = phoneEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String authCode = authCodeEditText.getText().toString();
        String username = usernameEditText.getText().toString();

        // 检查手机号是否为空
        if (StringUtils.isEmpty(phone)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
            return;
        }

        if (StringUtils.isEmpty(authCode)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您手机短信收到的验证码!");
            return;
        }
        // -1 doubles as the failure marker, so non-numeric text like "12a4" and a literal "-1" are
        // both rejected; the raw string is what gets sent, so "0123" keeps its leading zero.
        int authCodeInt = -1;
        try {
            authCodeInt = Integer.parseInt(authCode);
        } catch (Exception e) {
            // 非数字验证码保持为 -1
        }
        if (authCodeInt == -1) {
            AlertPromptManager.getInstance().showAutoDismiss("验证码非法，请重试");
            return;
        }
        // 检查密码是否为空
        if (StringUtils.isEmpty(password)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的密码!");
            return;
        }
        if (StringUtils.isEmpty(username)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的称呼!");
            return;
        }

        // userType 1 maps to status 1 and 2 maps to 0; any other value keeps the default true and
        // sends 1.
        boolean userStatus = true;
        if (userType == 1) {
            userStatus = true;
        } else if (userType == 2) {
            userStatus = false;
        }

        //密码MD5加密
        String md5password = MD5PasswordEncoder.parseStrToMd5L16(password);
        //将注册信息发送至服务器
        AlertPromptManager.getInstance().showLoadingWithMessage(this, "数据提交中...");

        // The hashed password is sent along with the unchanged code string and an empty string as
        // the sixth argument.
        AccountApiManager.register_post(authCode, phone, md5password, username, userType, "", userStatus ? 1 : 0,
                childBirthday, childName, childSex, new RegisterResultListener(this));
    }
}

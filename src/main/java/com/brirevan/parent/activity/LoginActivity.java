/*
 * Login screen. onCreate sets up the layout and title, binds the views with ButterKnife, hides the
 * bottom image on short screens, attaches the text watchers and then prefills the last login.
 * loginBtnClicked checks both entries and then picks a login path. If the typed phone and password
 * match the saved ones, it uses AccountDataService.loginLastLoginuser; otherwise it uses
 * AccountDataService.login. Each path is given a listener that holds this activity. enterHome,
 * which the listener calls, routes to MainActivity or CreateChildActivity according to the login
 * user's child list.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.parent.R;

import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * Bound fields are package-private because the injector in this package assigns them directly.
     */
    @InjectView(R.id.tv_small)
    EditText userNameEditText;/**< 手机号码输入*/
    @InjectView(R.id.tv_large) EditText passwordEditText;/**< 密码输入 */
    @InjectView(R.id.small) Button loginBtn;/**< 登录按钮 */
    @InjectView(R.id.large) Button resigterBtn;/**< 注册按钮 */
    @InjectView(R.id.right_up_agent) Button forgetPWDBtn;/**< 忘记密码 */
      
    @InjectView(R.id.bottom_img) ImageView bottomImageView;
    /**
     * 填充最后输入信息
     */
    private void fillLastLoginInfo()
    {
      String lastPhoneNum = AccountDataService.getInstance().getLastLoginPhone();
      String lastPwd = AccountDataService.getInstance().getLastLoginPassword();
      userNameEditText.setText(lastPhoneNum);
      passwordEditText.setText(lastPwd);

      // The button is enabled only when both saved values are non-empty. addEditTextListener
      // disables it first, so fillLastLoginInfo has to run after it.
      if(!StringUtils.isEmpty(lastPhoneNum) && !StringUtils.isEmpty(lastPwd)) {
          loginBtn.setEnabled(true);
      }
    }
    /**
     * 由listener调用
     */
    final void enterHome() {
        LoginUserEntity entity = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
        List<Tb_Children> childList = entity.getChildList();
        Intent intent = null;
        if (childList!= null && childList.size() >= 1) {
            intent = new Intent(LoginActivity.this, MainActivity.class);
        } else {
            intent = new Intent(LoginActivity.this, CreateChildActivity.class);
        }
        startActivity(intent);
        finish();
    }
    /**
     * 注册button监听EditText
     */
    public void addEditTextListener(){
        // The button starts disabled; only the two watchers and fillLastLoginInfo can enable it
        // again.
        loginBtn.setEnabled(false);

        userNameEditText.addTextChangedListener(new LoginPasswordResetWatcher(this));

        passwordEditText.addTextChangedListener(new LoginHintColorWatcher(this));

    }
    @OnClick(R.id.right_up_agent) public void forgetPasswordBtnClicked() {
        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
    }
    
    @OnClick(R.id.small) public void loginBtnClicked() {
        String username = userNameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if(StringUtils.isEmpty(username))
        {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录手机号码!");
        }
        else if(StringUtils.isEmpty(password))
        {
            AlertPromptManager.getInstance().showAutoDismiss("请输入您的登录密码!");
        }
        else
        {
            AlertPromptManager.getInstance().showLoadingWithMessage(this, "玩命登录中...");
            // Both values must equal the saved ones; for example, unchanged prefilled fields take
            // the saved-user path, while changing just the password sends a fresh login.
            if (password.equals(AccountDataService.getInstance().getLastLoginPassword()) && username.equals(AccountDataService.getInstance().getLastLoginPhone())) {
                QQ360Log.e("登录 ", " 执行 loginLastLoginuser: ");
                AccountDataService.loginLastLoginuser(false, new LoginParserListener(this));
            } else {
                QQ360Log.e("登录 ", " 执行 login。。。: ");
                AccountDataService.login(username, password, new LoginFallbackParserListener(this));
            }
        }
    }
    
    @OnClick(R.id.large) public void registerBtnClicked() {
        Intent intent = new Intent(LoginActivity.this, CreateChildActivity.class);
        // Register opens the same screen as enterHome's no-child case, but marks the launch with
        // "type" set to 1.
        intent.putExtra("type", 1);
        startActivity(intent);
        overridePendingTransition(2130968593, 2130968594);
    }

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2130903098);
    // LoginTitle comes from BaseActivity and is set up before the injection.
    LoginTitle.setVisibility(View.VISIBLE);
    LoginTitle.setText("亲亲360");
    // Injection must follow setContentView so that the ids can be found; bottomImageView is used
    // right after.
    ButterKnife.inject(this);
    // A display 480 pixels tall or shorter hides the bottom image.
    if(getWindowManager().getDefaultDisplay().getHeight() <=480){
        bottomImageView.setVisibility(View.GONE);
    }
    addEditTextListener();
    fillLastLoginInfo();
  }
}

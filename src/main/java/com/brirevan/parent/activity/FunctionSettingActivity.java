/*
 * Settings screen with four rows: logout, about, welcome and cache clearing. onCreate finds the
 * rows, shows the app version and the current size of the image cache directory, and registers
 * this activity as every row's click listener, so onClick dispatches by view id. Clearing the
 * cache empties the image loader's disc cache and then measures the same directory again.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.chat.utils.VersionUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.parent.R;

public class FunctionSettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout aboutLayout;
    private RelativeLayout logoutLayout;
    private RelativeLayout welcomeLayout;
    private RelativeLayout clearCacheLayout;
    private TextView versionText;
    private TextView cacheSizeText;
    private String cacheDir;

    private void showLogoutDialog() {
        // Logout itself is left to the dialog's listener, which receives this activity.
        AlertPromptManager.getInstance().showAlertDialogWithText(this, "提示", "确认注销当前账号?", "再留会", "马上退出", new FunctionSettingLogoutListener(this));
    }

    @Override
    public void onClick(View v) {
        QQ360Log.e("FunctionSettingActivity", "功能设置" + v.getId());
        switch (v.getId()) {
            case R.id.rl_function_setting_logout:
                showLogoutDialog();
                break;
            case R.id.rl_function_setting_about:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.rl_function_setting_welcome:
                startActivity(new Intent(this, WelcomeActivity.class));
                break;
            case R.id.rl_clear_cache:
                // The loading prompt wraps a call made directly in the click handler, and the size
                // label is recomputed from cacheDir right after.
                AlertPromptManager.getInstance().showLoadingWithMessage(this, "清除缓存中...");
                ImageLoader.getInstance().clearDiscCache();
                AlertPromptManager.getInstance().hide();
                cacheSizeText.setText(FileExploer.getAutoFileOrFilesSize(this.cacheDir));
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_setting);
        backText.setVisibility(View.VISIBLE);
        backText.setText("功能设置");
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_function_setting_about);
        logoutLayout = (RelativeLayout) findViewById(R.id.rl_function_setting_logout);
        welcomeLayout = (RelativeLayout) findViewById(R.id.rl_function_setting_welcome);
        clearCacheLayout=(RelativeLayout)findViewById(R.id.rl_clear_cache);
        versionText = (TextView) findViewById(R.id.tv_function_setting_version);
        versionText.setText(VersionUtils.getVersionName(this));
        cacheSizeText=(TextView)findViewById(R.id.tv_cache_size);
        // The path is computed once and stored, so onClick measures the same directory shown at
        // startup.
        this.cacheDir = StorageUtils.getCacheDirectory(this).getAbsolutePath();
        QQ360Log.e("缓存目录为：","cache Path:"+this.cacheDir);
        cacheSizeText.setText(FileExploer.getAutoFileOrFilesSize(this.cacheDir));
        // One listener serves all four rows; a new row needs both a registration here and a case
        // in onClick.
        logoutLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        welcomeLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
    }
}

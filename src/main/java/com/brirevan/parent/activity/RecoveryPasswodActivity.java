/*
 * Opens the password recovery screen by inflating its layout, with no behaviour of its own beyond
 * BaseActivity.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;

public class RecoveryPasswodActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recoverypassword);
    }
}

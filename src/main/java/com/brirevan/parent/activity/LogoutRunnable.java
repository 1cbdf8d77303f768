/*
 * Forces a new login after a phone change: it clears the logged-in flag, opens LoginActivity, then
 * finishes the current activity and every activity tracked by ActivityHelper.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.utils.ActivityHelper;
import com.brirevan.data.service.AccountDataService;

class LogoutRunnable implements Runnable {
    final PhoneChangeResultListener listener;

    LogoutRunnable(PhoneChangeResultListener phoneChangeResultListener) {
        this.listener = phoneChangeResultListener;
    }

    @Override
    public void run() {
        AccountDataService.getInstance().setLogined(false);
        Intent intent = new Intent(this.listener.activity, LoginActivity.class);
        this.listener.activity.startActivity(intent);
        this.listener.activity.finish();
        ActivityHelper.getInstance().finishAllActivity();
    }
}

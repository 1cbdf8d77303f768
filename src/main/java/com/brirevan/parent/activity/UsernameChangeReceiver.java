/*
 * Broadcast receiver that refreshes UserDataActivity's name label from the cached login user
 * whenever it fires; the intent's action and extras are not read.
 */
package com.brirevan.parent.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.data.service.AccountDataService;

class UsernameChangeReceiver extends BroadcastReceiver {
    final UserDataActivity activity;

    UsernameChangeReceiver(UserDataActivity userDataActivity) {
        this.activity = userDataActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.nameText.setText(AccountDataService.getInstance().getLoginUserEntity().getUsername());
    }
}

/*
 * Opens a one-to-one chat with the profile's user: copies the user, username, login uid and login
 * name from UserInfoActivity into a ChatWindowActivity intent with chattype "chat", and slides the
 * new screen in from the left.
 */
package com.brirevan.chat.activity;

import android.content.Intent;
import android.view.View;

import com.qq360.im.R;

class OpenChatListener implements View.OnClickListener {

    final UserInfoActivity activity;

    OpenChatListener(UserInfoActivity userInfoActivity) {
        activity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ChatWindowActivity.class);
        // These extra keys are capitalised, unlike the lowercase keys UserInfoActivity itself
        // reads; the chat window must be read with these exact strings.
        intent.putExtra("User", activity.user);
        intent.putExtra("chattype", "chat");
        intent.putExtra("Username",
                activity.username);
        intent.putExtra("LoginUid", activity.loginUid);

        intent.putExtra("LoginUserName", activity.loginUserName);
        activity.startActivity(intent);
        activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out);
    }
}

/*
 * Back-text click handler for the profile screen: finishes UserInfoActivity with the slide-right
 * enter and exit animations, the reverse of the slide-left used to open it.
 */
package com.brirevan.chat.activity;

import android.view.View;

import com.qq360.im.R;

class UserInfoBackListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoBackListener(UserInfoActivity userInfoActivity) {
        activity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}

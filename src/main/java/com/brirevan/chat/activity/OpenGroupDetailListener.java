/*
 * Click handler that opens the group details screen for the current room. It passes the room id,
 * group name, login uid and user name as extras and plays the slide-left animation.
 */
package com.brirevan.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qq360.im.R;

class OpenGroupDetailListener implements View.OnClickListener {
    final ChatWindowActivity activity;

    OpenGroupDetailListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GroupDetalisActivity.class);
        Bundle mBundle = new Bundle();
        // Here peerUser serves as the room id and peerName as the group name.
        mBundle.putString("room", activity.peerUser);
        mBundle.putString("groupName", activity.peerName);
        mBundle.putString("uid", activity.loginUid);
        mBundle.putString("name", activity.loginUserName);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}

/*
 * Opens MainActivity from the SchoolClassListActivity that sent a join request, using the flags
 * set below and a custom transition. JoinApplyResponseListener posts it one second after a
 * successful request.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

class JoinApplyHomeRunnable implements Runnable {
    final JoinApplyResponseListener owner;

    JoinApplyHomeRunnable(JoinApplyResponseListener paramJoinApplyResponseListener) {
        this.owner = paramJoinApplyResponseListener;
    }

    @Override
    public void run() {
        Intent localIntent = new Intent(this.owner.activity, MainActivity.class);
        localIntent.setFlags(67108864);
        this.owner.activity.startActivity(localIntent);
        this.owner.activity.overridePendingTransition(2130968595, 2130968596);
    }
}

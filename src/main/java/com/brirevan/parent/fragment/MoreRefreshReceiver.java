/*
 * Redraws the More fragment's list on any broadcast it receives by notifying its adapter, without
 * reading the intent.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MoreRefreshReceiver extends BroadcastReceiver {

    final MoreFragment moreFragment;

    MoreRefreshReceiver(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        moreFragment.adapter.notifyDataSetChanged();
    }

}

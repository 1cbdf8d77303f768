/*
 * Calls the fragment's bindChildInfo on every broadcast it receives, without reading the intent's
 * action or extras.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChildAlbumsReloadReceiver extends BroadcastReceiver {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsReloadReceiver(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        childAlbumsFragment.bindChildInfo();
    }

}

/*
 * Forwards every broadcast it receives to the fragment's loadThemeImage2 without reading the
 * intent's action or extras, so its registration decides which broadcasts arrive.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChildAlbumsDetailReceiver extends BroadcastReceiver {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsDetailReceiver(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        childAlbumsFragment.loadThemeImage2();
    }

}

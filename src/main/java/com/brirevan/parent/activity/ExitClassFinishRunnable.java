/*
 * When run, closes the activity behind a class-exit request and applies a custom exit transition,
 * reaching the activity through the response listener and its dialog listener.
 */
package com.brirevan.parent.activity;

class ExitClassFinishRunnable implements Runnable {
    final RemoveMemberResponseListener owner;

    ExitClassFinishRunnable(RemoveMemberResponseListener paramRemoveMemberResponseListener) {
        this.owner = paramRemoveMemberResponseListener;
    }

    @Override
    public void run() {
        owner.owner.activity.finish();
        owner.owner.activity.overridePendingTransition(2130968595, 2130968596);
    }
}

/*
 * Calls SplashActivity.onSplashFinished when run, so the code that posts it decides when the
 * splash ends.
 */
package com.brirevan.parent.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity paramSplashActivity) {
        this.activity = paramSplashActivity;
    }

    @Override
    public void run() {
        this.activity.onSplashFinished();
    }
}

/*
 * Shows the welcome screen's indicator layout only while page index 2, the third page, is
 * selected, and hides it on every other page. Scroll callbacks do nothing.
 */
package com.brirevan.parent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;

    WelcomePageChangeListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection counts; a page partly scrolled into view does not change the indicator.
        if (position == 2) {
            activity.indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            activity.indicatorLayout.setVisibility(View.GONE);
        }
    }
}

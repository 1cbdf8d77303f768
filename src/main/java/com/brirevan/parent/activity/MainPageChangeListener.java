/*
 * Keeps MainActivity's title bar in step with the selected ViewPager page. Each selection first
 * updates the tab highlight. Page 0 shows the left button and the activity's own title, and makes
 * the title open the school screen. Pages 1 to 3 hide the left button and show a fixed title.
 */
package com.brirevan.parent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener{

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTabSelection(position);
        if (position == 0) {
            activity.leftButton.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.updateTitle();
            // A new SchoolClickListener is attached on every visit to page 0. The other branches
            // here leave it in place, so tapping their titles still opens the school screen.
            activity.titleText.setOnClickListener(new SchoolClickListener(this));
        } else if (position == 1) {
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText("班级圈");
            activity.leftButton.setVisibility(View.GONE);
        } else if (position == 2) {
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText("发现");
            activity.leftButton.setVisibility(View.GONE);
        } else if (position == 3) {
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText("我");
            activity.leftButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

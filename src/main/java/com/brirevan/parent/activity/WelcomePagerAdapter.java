/*
 * Serves the welcome pages from a list of ImageViews, one page per entry in list order. Each
 * page's key object is the ImageView itself, so isViewFromObject can compare by identity.
 */
package com.brirevan.parent.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

class WelcomePagerAdapter extends PagerAdapter {
    final WelcomeActivity activity;
    private List<ImageView> images;

    public WelcomePagerAdapter(WelcomeActivity welcomeActivity, List<ImageView> images) {
        this.activity = welcomeActivity;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found by position in the same list, so the list must not be reordered while
        // the pager shows it.
        container.removeView(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(images.get(position));
        return images.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

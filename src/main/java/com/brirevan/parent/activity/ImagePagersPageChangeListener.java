/*
 * Keeps the title and the start index in step with the page being viewed; scroll events are
 * ignored.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import android.support.v4.view.ViewPager;

/**
 * UI渲染处理
 */
class ImagePagersPageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePagersActivity activity;
	
	ImagePagersPageChangeListener(ImagePagersActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so page position 2 of 5 fills the indicator string with 3 and
		// 5.
		final String title = activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter().getCount());  
		activity.titleText.setText(title);
		// startIndex keeps the zero-based position of the page now shown.
		activity.startIndex = position;
	}

}

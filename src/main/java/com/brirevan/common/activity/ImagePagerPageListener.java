/*
 * Page listener that keeps the pager title in step with the selected page. It also stores that
 * page in startIndex, which LoadBitmapTask reads to choose its image.
 */
package com.brirevan.common.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.brirevan.common.library.R;

class ImagePagerPageListener implements OnPageChangeListener{
	final ImagePagerActivity activity;

	ImagePagerPageListener(ImagePagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		// Positions start at 0, so page 0 of five pages fills the indicator string with 1 and 5.
		String title_text=activity.getString(R.string.viewpager_indicator,position+1,activity.pager.getAdapter().getCount());
		activity.titleText.setText(title_text);
		activity.startIndex=position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}

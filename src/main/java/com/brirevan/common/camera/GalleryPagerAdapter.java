/*
 * Supplies a list of page views to a ViewPagerFixed. instantiateItem adds the view for a position
 * and returns it as that page's key, isViewFromObject matches on identity, destroyItem removes the
 * view, and setViews swaps the list.
 */
package com.brirevan.common.camera;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.brirevan.common.GlobalContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class GalleryPagerAdapter extends PagerAdapter {
	final GalleryActivity activity;

	private ArrayList<View> views;
	private int count;

	public GalleryPagerAdapter(GalleryActivity activity, ArrayList<View> views) {
		this.activity = activity;
		this.views = views;
		// count is cached, so a new list must be passed through setViews; changing the list
		// directly leaves getCount stale.
		this.count = (views == null ? 0 : views.size());

	}

	public void setViews(ArrayList<View> views)
	{
		this.views = views;
		count = (views == null ? 0 : views.size());
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2)
	{
		((ViewPagerFixed) arg0).removeView(views.get(arg1 % count));
	}

	@Override
	public void finishUpdate(View arg0)
	{

	}

	@Override
	public int getCount()
	{
		return count;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1)
	{
		// Positions wrap modulo count, so position 5 with 3 views gives view 2. A failed add is
		// reported, and the view is still returned.
		try {
			((ViewPagerFixed) arg0).addView(views.get(arg1 % count), 0);
		} catch (Exception e) {
			MobclickAgent.reportError(GlobalContext.getInstance(), e);
		}

		return views.get(arg1 % count);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1)
	{
		return arg0 == (arg1);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
		// which picks up a list set through setViews.
		return POSITION_NONE;
	}
}

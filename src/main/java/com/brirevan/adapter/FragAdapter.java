/*
 * Serves the given fragments to a ViewPager in list order. FragmentPagerAdapter calls getItem only
 * for a position that has no stored fragment yet, and the page count is the list size.
 */
package com.brirevan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主界面ViewPager的页面：按列表顺序显示各个fragment。
 */
public class FragAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}

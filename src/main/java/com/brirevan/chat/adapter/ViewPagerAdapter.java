/*
 * Pages a fixed list of prebuilt views: each page object is the view itself, added to the pager
 * when instantiated and removed when destroyed.
 */
package com.brirevan.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
  private List<View> views=null;
  
  public ViewPagerAdapter(List<View> views){
      this.views=views;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
      ((ViewPager) container).removeView(views.get(position));
  }

  @Override
  public int getCount() {
      return views.size();
  }
  
  @Override
  public int getItemPosition(Object object) {
      // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages
      // rather than recreating them.
      return super.getItemPosition(object);
  }

  @Override
  public Object instantiateItem(View container, int position) {
      ((ViewPager) container).addView(views.get(position));
      return views.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
      // Identity comparison works because instantiateItem returns the same view it adds.
      return view == object;
  }
}

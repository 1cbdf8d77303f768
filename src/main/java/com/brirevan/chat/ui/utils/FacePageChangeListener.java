/*
 * Keeps FaceRelativeLayout's current grid index and its indicator dots in step with the emoji
 * ViewPager, and bounces back off the blank page at each end.
 */
package com.brirevan.chat.ui.utils;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.qq360.im.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {
  final FaceRelativeLayout layout;

  FacePageChangeListener(FaceRelativeLayout layout) {
    this.layout = layout;
  }

  @Override public void onPageScrolled(int position, float arg1, int arg2) {
  }

  @Override public void onPageSelected(int position) {
    // Page 0 is a blank spacer, so the grid index is the position minus one; for example, position
    // 2 selects faceAdapters index 1.
    layout.currentPage = position - 1;
    // 绘制小白点
    layout.draw_Point(position);
    // 最后一个页面和第一个页面是空的panel，不能显示
    if (position == layout.pointViews.size() - 1 || position == 0) {
      if (position == 0) {
        layout.viewPager.setCurrentItem(position + 1);

        layout.pointViews.get(1).setBackgroundResource(R.drawable.d2);
      } else {
        layout.viewPager.setCurrentItem(position - 1);
        layout.pointViews.get(position - 1).setBackgroundResource(R.drawable.d2);
      }
    }
  }

  @Override public void onPageScrollStateChanged(int arg0) {

  }
}

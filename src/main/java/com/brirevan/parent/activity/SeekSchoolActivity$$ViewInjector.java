/*
 * Wires the search button to the activity's searchBtnClicked through ButterKnife's debouncing
 * listener, so taps arriving in quick succession do not start several searches. No fields are
 * bound, which leaves reset with nothing to clear.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class SeekSchoolActivity$$ViewInjector<T extends com.brirevan.parent.activity.SeekSchoolActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427608, "method 'searchBtnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.searchBtnClicked();
        }
      });
  }

  @Override public void reset(T target) {
  }
}

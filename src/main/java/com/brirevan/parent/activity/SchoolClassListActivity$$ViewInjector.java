/*
 * Binds the class list view into the activity's listview field. Item clicks are routed to the
 * activity's onItemClick with only the row position. reset clears the field after unbinding.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class SchoolClassListActivity$$ViewInjector<T extends com.brirevan.parent.activity.SchoolClassListActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent. The description string names the field and
    // method so the error says what was missing.
    view = finder.findRequiredView(source, 2131427591, "field 'listview' and method 'onItemClick'");
    target.listview = finder.castView(view, 2131427591, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Parent, clicked view and row id are dropped; only the position reaches the activity.
          target.onItemClick(p2);
        }
      });
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}

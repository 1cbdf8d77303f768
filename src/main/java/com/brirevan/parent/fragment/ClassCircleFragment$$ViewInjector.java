/*
 * Binds the seven view fields of ClassCircleFragment from a source view and clears them again.
 * inject looks up each required view by its numeric id, casts it to the field's type and stores it
 * on the target. It also sends clicks on the revocateBtn view to revocationOnClick through a
 * debouncing listener. reset sets every bound field back to null.
 */
package com.brirevan.parent.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ClassCircleFragment$$ViewInjector<T extends com.brirevan.parent.fragment.ClassCircleFragment> implements Injector<T> {

  @Override public void inject(Finder finder, final T target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, 2131427698, "field 'listView'"), 2131427698, "field 'listView'");
    target.topLayout = finder.castView(finder.findRequiredView(source, 2131427612, "field 'topLayout'"), 2131427612, "field 'topLayout'");
    target.bottomLayout = finder.castView(finder.findRequiredView(source, 2131427450, "field 'bottomLayout'"), 2131427450, "field 'bottomLayout'");
    target.searchBtn = finder.castView(finder.findRequiredView(source, 2131427608, "field 'searchBtn'"), 2131427608, "field 'searchBtn'");
    target.waitingLayout = finder.castView(finder.findRequiredView(source, 2131427699, "field 'waitingLayout'"), 2131427699, "field 'waitingLayout'");
    target.alertTextView = finder.castView(finder.findRequiredView(source, 2131427700, "field 'alertTextView'"), 2131427700, "field 'alertTextView'");
    View view;
    // A single lookup serves both the revocateBtn field and the click listener, which is why its
    // description string names both.
    view = finder.findRequiredView(source, 2131427701, "field 'revocateBtn' and method 'revocationOnClick'");
    target.revocateBtn = finder.castView(view, 2131427701, "field 'revocateBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          
          // The clicked view argument is ignored; the call goes straight to the fragment's
          // handler.
          target.revocationOnClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the button view.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.searchBtn = null;
    target.waitingLayout = null;
    target.alertTextView = null;
    target.revocateBtn = null;
  }
}

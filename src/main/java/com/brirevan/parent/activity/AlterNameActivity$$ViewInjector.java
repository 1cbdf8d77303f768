/*
 * Binds the name input and the submit button into AlterNameActivity's fields, sends debounced
 * submit clicks to usernameEditBtnClicked, and reset sets both fields to null.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class AlterNameActivity$$ViewInjector<T extends AlterNameActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427416, "field 'userNameEditText'");
    target.userNameEditText = finder.castView(view, 2131427416, "field 'userNameEditText'");
    view = finder.findRequiredView(source, 2131427417, "field 'usernameEditBtn' and method 'usernameEditBtnClicked'");
    target.usernameEditBtn = finder.castView(view, 2131427417, "field 'usernameEditBtn'");
    // Only the button gets a listener, which folds rapid repeated taps into one call; the input is
    // only assigned.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.usernameEditBtnClicked();
        }
      }
    );
  }

  /**
   * Dropping the references lets the activity's views be released.
   */
  @Override public void reset(T target) {
    target.userNameEditText = null;
    target.usernameEditBtn = null;
  }
}

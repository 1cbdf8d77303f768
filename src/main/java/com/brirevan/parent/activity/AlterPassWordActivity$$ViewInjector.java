/*
 * Binds the three password inputs and the change button into AlterPassWordActivity's fields, sends
 * debounced button clicks to changepasswordBtnClicked, and reset sets all four fields to null.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class AlterPassWordActivity$$ViewInjector<T extends AlterPassWordActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427440, "field 'oldpasswordEditText'");
    target.oldpasswordEditText = finder.castView(view, 2131427440, "field 'oldpasswordEditText'");
    view = finder.findRequiredView(source, 2131427443, "field 'newpasswordEditText'");
    target.newpasswordEditText = finder.castView(view, 2131427443, "field 'newpasswordEditText'");
    view = finder.findRequiredView(source, 2131427445, "field 'newpassword2EditText'");
    target.newpassword2EditText = finder.castView(view, 2131427445, "field 'newpassword2EditText'");
    // Only the button gets a click listener; the three inputs are just found and assigned.
    view = finder.findRequiredView(source, 2131427446, "field 'changepasswordBtn' and method 'changepasswordBtnClicked'");
    target.changepasswordBtn = finder.castView(view, 2131427446, "field 'changepasswordBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.changepasswordBtnClicked();
        }
      }
    );
  }

  /**
   * After reset the activity no longer holds any of these views.
   */
  @Override public void reset(T target) {
    target.oldpasswordEditText = null;
    target.newpasswordEditText = null;
    target.newpassword2EditText = null;
    target.changepasswordBtn = null;
  }
}

/*
 * Wires RegisterActivity's annotated fields and click methods to views found in source. Each
 * required view is looked up by id, cast to the field's type and stored on the target, and the two
 * buttons get debounced click listeners that call back into the activity. reset clears the stored
 * views.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brirevan.parent.R;

public class RegisterActivity$$ViewInjector<T extends com.brirevan.parent.activity.RegisterActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.phone_edittext, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edittext, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.password_edittext, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password_edittext, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.authcode_edittext, "field 'authCodeEditText'");
    target.authCodeEditText = finder.castView(view, R.id.authcode_edittext, "field 'authCodeEditText'");
    view = finder.findRequiredView(source, R.id.username_edittext, "field 'usernameEditText'");
    target.usernameEditText = finder.castView(view, R.id.username_edittext, "field 'usernameEditText'");
    view = finder.findRequiredView(source, R.id.get_authcode_button, "field 'getAuthcodeBtn' and method 'getAuthcodeBtnClicked'");
    target.getAuthcodeBtn = finder.castView(view, R.id.get_authcode_button, "field 'getAuthcodeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getAuthcodeBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_imageview, "field 'bottomImageView'");
    target.bottomImageView = finder.castView(view, R.id.bottom_imageview, "field 'bottomImageView'");
    // The register button is bound only to its click method, so it has no field and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_button, "method 'registerBtnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerBtnClicked();
      }
    });
  }

  /**
   * Nulls every injected field so the activity stops referencing its views.
   */
  @Override public void reset(T target) {
    target.phoneEditText = null;
    target.passwordEditText = null;
    target.authCodeEditText = null;
    target.usernameEditText = null;
    target.getAuthcodeBtn = null;
    target.bottomImageView = null;
  }
}

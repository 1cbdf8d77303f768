/*
 * Binds LoginActivity's views to its fields and wires its button handlers. inject finds each view
 * by id in source, casts it to the field's type and assigns it to the target. The login, register
 * and forget-password buttons also get debouncing click listeners, each of which calls the
 * matching handler method on the target. reset sets the six bound fields back to null. The
 * description strings name the field and method, and the finder uses them when a required view is
 * missing or has the wrong type.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brirevan.parent.R;

public class LoginActivity$$ViewInjector<T extends com.brirevan.parent.activity.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // findRequiredView fails, using the given description, when no view with this id exists in
      // source; castView does the same when the type is wrong.
      target.userNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_small, "field 'userNameEditText'"), R.id.tv_small, "field 'userNameEditText'");

    view = (View) finder.findRequiredView(source, R.id.tv_large, "field 'passwordEditText'");
    target.passwordEditText = (EditText) finder.castView(view, R.id.tv_large, "field 'passwordEditText'");

    view = (View) finder.findRequiredView(source, R.id.small, "field 'loginBtn' and method 'loginBtnClicked'");
    target.loginBtn = (Button) finder.castView(view, R.id.small, "field 'loginBtn'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has just
    // passed on, so the handler isn't called twice by a quick double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginBtnClicked();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.large, "field 'resigterBtn' and method 'registerBtnClicked'");
    target.resigterBtn = (Button) finder.castView(view, R.id.large, "field 'resigterBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.registerBtnClicked();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.right_up_agent, "field 'forgetPWDBtn' and method 'forgetPasswordBtnClicked'");
    target.forgetPWDBtn = (Button) finder.castView(view, R.id.right_up_agent, "field 'forgetPWDBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.forgetPasswordBtnClicked();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.bottom_img, "field 'bottomImageView'");
    target.bottomImageView = (ImageView) finder.castView(view, R.id.bottom_img, "field 'bottomImageView'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.userNameEditText = null;
    target.passwordEditText = null;
    target.loginBtn = null;
    target.resigterBtn = null;
    target.forgetPWDBtn = null;
    target.bottomImageView = null;
  }
}

/*
 * Binds the album detail screen's send button and comment input into the target activity's fields,
 * routes send-button clicks through a debouncing listener to btn_sendBtnClicked, and reset sets
 * both fields back to null.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class AlbumsDetailActivity$$ViewInjector<T extends AlbumsDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427415, "field 'btn_send' and method 'btn_sendBtnClicked'");
    target.btn_send = finder.castView(view, 2131427415, "field 'btn_send'");
    // The listener goes on the send button's view now, before the view variable is reused for the
    // comment input lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btn_sendBtnClicked();
        }
      }
    );
    view = finder.findRequiredView(source, 2131427414, "field 'commentEditText'");
    target.commentEditText = finder.castView(view, 2131427414, "field 'commentEditText'");
  }

  @Override public void reset(T target) {
    target.btn_send = null;
    target.commentEditText = null;
  }
}

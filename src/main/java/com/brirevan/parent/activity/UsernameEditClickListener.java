/*
 * Debounced click handler built by the AlterNameActivity view injector; each click that gets past
 * the debounce calls the activity's usernameEditBtnClicked.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsernameEditClickListener extends DebouncingOnClickListener {
  final AlterNameActivity$$ViewInjector injector;
  final AlterNameActivity activity;

  UsernameEditClickListener(AlterNameActivity$$ViewInjector injector, AlterNameActivity activity)
  {
    this.injector = injector;this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.usernameEditBtnClicked();
  }
}

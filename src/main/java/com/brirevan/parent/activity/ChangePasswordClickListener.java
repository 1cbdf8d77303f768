/*
 * Debounced click handler built by the AlterPassWordActivity view injector; each click that gets
 * past the debounce calls the activity's changepasswordBtnClicked.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final AlterPassWordActivity$$ViewInjector injector;
  final AlterPassWordActivity activity;

  ChangePasswordClickListener(AlterPassWordActivity$$ViewInjector injector, AlterPassWordActivity activity)
  {
    this.injector = injector;this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.changepasswordBtnClicked();
  }
}

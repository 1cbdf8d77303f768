/*
 * Routes save button clicks to MyChlidActivity.saveBtnBtnClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks that arrive in quick succession, so a double tap
 * does not save twice.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveButtonClickListener extends DebouncingOnClickListener {

    final MyChlidActivity$$ViewInjector injector;
    final MyChlidActivity activity;
    SaveButtonClickListener(MyChlidActivity$$ViewInjector injector,MyChlidActivity activity){
        this.injector = injector;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
            this.activity.saveBtnBtnClicked();
        }

}

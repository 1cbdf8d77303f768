/*
 * Forwards each check change of the male option to MyChlidActivity.selectuserSexMale with the new
 * state, so the activity sees unchecking as well as checking.
 */
package com.brirevan.parent.activity;

import android.widget.CompoundButton;

class MaleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyChlidActivity$$ViewInjector injector;
    final MyChlidActivity activity;
    MaleCheckedListener(MyChlidActivity$$ViewInjector injector,MyChlidActivity activity){
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        activity.selectuserSexMale(isChecked);
    }

}

/*
 * Forwards each check change of the female option to MyChlidActivity.selectuserSexFemale with the
 * new state, so the activity sees unchecking as well as checking.
 */
package com.brirevan.parent.activity;

import android.widget.CompoundButton;

class FemaleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final MyChlidActivity$$ViewInjector injector ;
    final MyChlidActivity activity;
    FemaleCheckedListener(MyChlidActivity$$ViewInjector injector,MyChlidActivity activity){
        this.injector = injector;
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            this.activity.selectuserSexFemale(isChecked);
        }

}

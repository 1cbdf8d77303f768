/*
 * Lets a checked sub-tag radio button be unchecked by tapping it again. check(-1) clears the whole
 * group. TagCheckedListener ignores -1, so lastTagId keeps the id of the tag that was last chosen.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.RadioButton;

class RadioClearClickListener implements View.OnClickListener {
    final PostAlbumsActivity activity;
    final RadioButton button;

    RadioClearClickListener(PostAlbumsActivity activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.isChecked()) {
            activity.tagRadioGroup.check(-1);
        }
    }
}

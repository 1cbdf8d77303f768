/*
 * Records which sub-tag radio is checked in activity.lastTagId. The checked button's id is used as
 * an index into secondTags, so it must equal that tag's position in the list.
 */
package com.brirevan.parent.activity;

import android.widget.RadioGroup;

class TagCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PostAlbumsActivity activity;

    TagCheckedListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id -1 comes from clearing the group, for example through RadioClearClickListener. In
        // that case lastTagId is left unchanged.
        if (checkedId != -1) {
            activity.lastTagId = activity.secondTags.get(checkedId).getId();
        }
    }
}

package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brirevan.entity.Tb_Tag;

class TagSelectedListener implements AdapterView.OnItemSelectedListener {

    final PostAlbumsActivity activity;

    TagSelectedListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes tabList directly, so the spinner rows must keep tabList's order, as
        // TagLoadCompleteListener builds them.
        Tb_Tag tag = activity.tabList.get(position);
        activity.selectedTagId = tag.getId();
        activity.selectedTagName = tag.getTagname();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

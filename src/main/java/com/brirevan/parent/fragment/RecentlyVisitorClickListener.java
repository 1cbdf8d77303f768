/*
 * Opens the recent visitors screen for the album fragment's current child, passing its id as the
 * string extra childid. The click needs currentChild, which is set after child info has loaded.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.view.View;

import com.brirevan.parent.activity.RecentlyVisitorActivity;

class RecentlyVisitorClickListener implements View.OnClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    RecentlyVisitorClickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(childAlbumsFragment.getActivity(), RecentlyVisitorActivity.class);
        intent.putExtra("childid", childAlbumsFragment.currentChild.getId() + "");
        childAlbumsFragment.startActivity(intent);
    }

}

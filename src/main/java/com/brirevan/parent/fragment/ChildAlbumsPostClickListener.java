/*
 * Starts the album posting activity on click with a bare intent, so no child or album data is
 * passed, and unlike the other listeners here it sets no transition animation.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.view.View;

import com.brirevan.parent.activity.PostAlbumsActivity;

class ChildAlbumsPostClickListener implements View.OnClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsPostClickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(childAlbumsFragment.getActivity(), PostAlbumsActivity.class);
        childAlbumsFragment.startActivity(intent);
    }

}

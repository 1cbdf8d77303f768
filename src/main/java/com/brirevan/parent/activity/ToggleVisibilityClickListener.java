/*
 * Toggles whether the post is private. It switches activity.hasSelection and swaps the container
 * background, the two photo views and the header. PostAlbumsTask reads hasSelection: true sets
 * isopen 0 and keeps the chosen tag, while false sets isopen 1 and resets the tag to 9999 and
 * "未选择".
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.parent.R;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final PostAlbumsActivity activity;

    ToggleVisibilityClickListener(PostAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap flips the state, so two taps restore the first look.
        if (!activity.hasSelection) {
            activity.photoContainer.setBackgroundResource(R.drawable.security_selected);
            activity.photoView2.setVisibility(View.GONE);
            activity.photoView3.setVisibility(View.VISIBLE);
            activity.headerLayout.setVisibility(View.VISIBLE);
            activity.hasSelection = true;
        } else {
            activity.photoContainer.setBackgroundResource(R.drawable.security_bg);
            activity.photoView2.setVisibility(View.VISIBLE);
            activity.photoView3.setVisibility(View.GONE);
            activity.headerLayout.setVisibility(View.GONE);
            activity.hasSelection = false;
        }
    }
}

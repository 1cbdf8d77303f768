/*
 * Removes a chosen tag from the post. The stored view is taken out of tagFlowLayout, and the id
 * held as the clicked view's tag is removed from tagIds. PostAlbumsTask later joins tagIds into
 * the album's tag list, so the removed tag is no longer sent.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.TextView;

class RemoveTagClickListener implements View.OnClickListener {
    final PostAlbumsActivity activity;
    final TextView view;

    RemoveTagClickListener(PostAlbumsActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.tagFlowLayout.removeView(view);
        // The clicked view's tag must be a String, or this cast throws.
        String id = (String) v.getTag();
        activity.tagIds.remove(id);
    }
}

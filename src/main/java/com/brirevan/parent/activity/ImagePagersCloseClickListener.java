/*
 * Close button of the image pager: in filter mode it hands the selection back through
 * returnSelection instead of finishing, and otherwise it just finishes the activity.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ImagePagersCloseClickListener implements View.OnClickListener {
    final ImagePagersActivity activity;

    ImagePagersCloseClickListener(ImagePagersActivity paramImagePagersActivity) {
        this.activity = paramImagePagersActivity;
    }

    public void onClick(View paramView) {
        if (this.activity.filterEnabled) {
            this.activity.returnSelection();
            return;
        }
        this.activity.finish();
    }
}

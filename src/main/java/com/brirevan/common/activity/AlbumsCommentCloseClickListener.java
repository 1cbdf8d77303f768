/*
 * Click handler that closes the albums comment screen by finishing the activity with the
 * push-right slide animation.
 */
package com.brirevan.common.activity;

import android.view.View;

import com.brirevan.common.library.R;


class AlbumsCommentCloseClickListener
    implements android.view.View.OnClickListener
{

    AlbumsCommentCloseClickListener(AlbumsCommentActivity albumsCommentActivity) {
        super();
        activity = albumsCommentActivity;
    }

    public void onClick(View v)
    {
        activity.finish();
        // This runs right after finish so the exit plays these animations instead of the default
        // ones.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final AlbumsCommentActivity activity;
}

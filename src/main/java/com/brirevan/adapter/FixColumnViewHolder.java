/*
 * Holds a fixed-column album row's avatar, six text views and nested image grid, plus a back
 * reference to the adapter that created it.
 */
package com.brirevan.adapter;

import android.widget.TextView;

import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;

class FixColumnViewHolder {

    final FixColumnClassAlbumsAdapter adapter;

    // UI
    RoundImageView avatarView;
    TextView titleText;
    TextView dateText;
    TextView descText;
    TextView statusText;
    TextView countText;
    TextView commentText;
    NoScrollGridView gridView;

    FixColumnViewHolder(FixColumnClassAlbumsAdapter adapter) {

        this.adapter = adapter;
    }
}

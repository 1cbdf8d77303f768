/*
 * Groups an album row's cover image, its title, date, count and description texts, and its nested
 * grid, for an adapter to fill.
 */
package com.brirevan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.view.NoScrollGridView;

class AlbumViewHolder {

    ImageView imageView;
    TextView titleText;
    TextView dateText;
    TextView countText;
    NoScrollGridView gridView;

    TextView descText;
}

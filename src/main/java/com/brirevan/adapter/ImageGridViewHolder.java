/*
 * Holds an image grid row's picture, its title, date and count texts, and its nested grid.
 */
package com.brirevan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.view.NoScrollGridView;

class ImageGridViewHolder {

    ImageView imageView;
    TextView titleText;
    TextView dateText;
    TextView countText;
    NoScrollGridView gridView;

}

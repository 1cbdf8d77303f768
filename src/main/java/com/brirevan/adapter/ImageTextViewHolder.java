/*
 * Holds one row's image with its title, detail and subtitle texts.
 */
package com.brirevan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {

    ImageView imageView;
    TextView titleText;
    TextView detailText;
    TextView subtitleText;
}

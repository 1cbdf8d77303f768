/*
 * Holds a folder row's image plus its title, date, count and description texts.
 */
package com.brirevan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {

    ImageView imageView;
    TextView titleText;
    TextView dateText;
    TextView countText;
    TextView descText;
}

/*
 * Holds one grid cell's image view and a reference to the CommonImageAdapter that built it.
 */
package com.brirevan.adapter;

import android.widget.ImageView;

class CommonImageViewHolder {

    final CommonImageAdapter adapter;

    ImageView imageView;

    CommonImageViewHolder(CommonImageAdapter adapter) {

        this.adapter = adapter;
    }
}

/*
 * Holds a small grid cell's image view and its SmallImageGridAdapter owner.
 */
package com.brirevan.adapter;

import android.widget.ImageView;

class SmallImageViewHolder {

    final SmallImageGridAdapter adapter;

    ImageView imageView;

    SmallImageViewHolder(SmallImageGridAdapter adapter) {

        this.adapter = adapter;
    }
}

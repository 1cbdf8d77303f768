/*
 * Holds a selected-photo cell's image view and the SelectedImageAdapter that created it.
 */
package com.brirevan.adapter;

import android.widget.ImageView;

class SelectedImageViewHolder {

    final SelectedImageAdapter adapter;
    ImageView imageView;

    SelectedImageViewHolder(SelectedImageAdapter adapter){

        this.adapter = adapter;
    }
}

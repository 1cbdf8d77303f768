/*
 * Holds the single image view of one photo cell.
 */
package com.brirevan.adapter;

import android.widget.ImageView;

class PhotoViewHolder {

    ImageView imageView;
}

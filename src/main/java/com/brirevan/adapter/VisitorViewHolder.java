/*
 * Holds the avatar image view of one visitor grid cell, set by VisitorAdapter.
 */
package com.brirevan.adapter;

import android.widget.ImageView;

class VisitorViewHolder {

    ImageView imageView;
}

/*
 * Holds one row's round avatar image and its name text.
 */
package com.brirevan.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

class AvatarNameViewHolder {

    RoundImageView avatarView;
    TextView nameText;
}

/*
 * Holds a row's round avatar with its name, title and date texts.
 */
package com.brirevan.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

class AvatarInfoViewHolder {

    RoundImageView avatarView;
    TextView nameText;
    TextView titleText;
    TextView dateText;
}

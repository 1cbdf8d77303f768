/*
 * Holds an article row's round avatar, five text views, enclosing layout and nested image grid for
 * an adapter to fill.
 */
package com.brirevan.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;

class ArticleViewHolder {

    // UI
    RoundImageView avatarView;
    TextView titleText;
    TextView dateText;
    TextView contentText;
    TextView commentText;
    TextView countText;
    RelativeLayout layout;

    NoScrollGridView gridView;
}

/*
 * Holds a teacher row's round avatar and name text, filled by TeacherContactsAdapter.
 */
package com.brirevan.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

class TeacherViewHolder {

    RoundImageView avatarView;
    TextView nameText;
}

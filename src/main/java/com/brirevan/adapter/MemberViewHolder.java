/*
 * Holds a member row's name, count and time texts and its delete button.
 */
package com.brirevan.adapter;

import android.widget.Button;
import android.widget.TextView;

class MemberViewHolder {

    // UI
    TextView nameText;
    TextView countText;
    TextView timeText;
    Button deleteButton;
}

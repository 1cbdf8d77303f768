package com.brirevan.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

/**
 * 方便ListItem的holder
 */
class ItemViewHolder {
	/**
	 * Package-private, so only classes in com.brirevan.adapter can reach these view references.
	 */
	RoundImageView avatar;
	TextView title;
	TextView subtitle;
	TextView time;
	Button actionButton;
}

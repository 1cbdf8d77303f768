/*
 * Holds an avatar image view and a name text view together.
 */
package com.brirevan.chat.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

/**
 * 头像与名称的控件缓存
 * 
 */
class AvatarViewHolder {
	RoundImageView avatar;
	TextView nameText;
}

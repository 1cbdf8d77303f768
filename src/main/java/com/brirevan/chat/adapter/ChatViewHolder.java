/*
 * Groups the views of one chat list row in package-private fields, together with the
 * ChatWindowAdapter given to the constructor. Most fields are plain widget references; the adapter
 * reference is the only one fixed at creation.
 */
package com.brirevan.chat.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

/**
 * 聊天界面列表项的控件缓存
 * 
 */
class ChatViewHolder {
	/**
	 * Final and set only by the constructor, so a holder is always tied to one adapter.
	 */
	final ChatWindowAdapter chatAdapter;
	
	ChatViewHolder(ChatWindowAdapter chatAdapter) {
		this.chatAdapter = chatAdapter;
	}
	
	RoundImageView avatar;
	TextView titleText;
	TextView nameText;
	TextView dateText;
	RelativeLayout rowLayout;
	ProgressBar loadingBar;
	ImageView statusImage;
	ProgressBar sendProgress;
	LinearLayout textLayout;
	RelativeLayout imageLayout;
	FrameLayout fileLayout;
	FrameLayout voiceLayout;
	TextView statusText;
	TextView sizeText;
	TextView durationText;
	ImageView playImage;
	TextView countText;
}

/*
 * Plain holder for the avatar, name, time and content views of one child row.
 */
package com.brirevan.parent.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

class ChildAlbumHolder {
	
	RoundImageView avatar; //头像
	
	TextView  nameText; //名字
	
	TextView timeText;; //时间
	
	TextView contentText;

}

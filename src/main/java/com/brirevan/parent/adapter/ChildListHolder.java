/*
 * Holds the avatar, name, time and content views of one row. It also keeps the ChildListAdapter
 * given to its constructor, which is final and set once.
 */
package com.brirevan.parent.adapter;

import android.widget.TextView;

import com.brirevan.common.view.RoundImageView;

class ChildListHolder{
	
	final ChildListAdapter adapter;
	
	ChildListHolder(ChildListAdapter adapter){
		this.adapter = adapter;
	}

	RoundImageView avatar; //头像
	
	TextView  nameText; //名字
	
	TextView timeText;; //时间
	
	TextView contentText;

}

/*
 * Holds the avatar, name, info and time views of one visitor row. It also keeps the
 * RecentlyVisitorAdapter passed to its constructor.
 */
package com.brirevan.parent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VisitorHolder{
	
	final RecentlyVisitorAdapter adapter;
	
	VisitorHolder(RecentlyVisitorAdapter adapter){
		this.adapter = adapter;
	}

	ImageView avatar;
	TextView nameText;
	TextView infoText;
	TextView timeText;
}

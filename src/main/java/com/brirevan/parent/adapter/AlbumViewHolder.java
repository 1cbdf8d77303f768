/*
 * Holds the widgets of one album row, together with the AlbumsAdapter passed in when it is built.
 * The fields are package-private, so only code in this package reads and fills them.
 */
package com.brirevan.parent.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevan.common.view.DrawableTextView;

class AlbumViewHolder{
	
	final AlbumsAdapter adapter;
	
	AlbumViewHolder(AlbumsAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView avatarImage;
	
	TextView nameText;
	
	TextView countText;
	
	DrawableTextView likeButton;
	
	ImageView coverImage;
	
	TextView descText;
	
	GridView photoGrid;
	
	TextView commentText;

	TextView likeText;
	
	TextView titleText;
	TextView shareText;
	TextView  timeText;	
	RelativeLayout rootLayout;
}

/*
 * Holds the tag text view of one row and its owning TagAdapter.
 */
package com.brirevan.parent.adapter;

import android.widget.TextView;

class TagViewHolder{
	
	final TagAdapter adapter;
	
	TagViewHolder(TagAdapter adapter){
		this.adapter = adapter;
	}

	TextView tagText;
}

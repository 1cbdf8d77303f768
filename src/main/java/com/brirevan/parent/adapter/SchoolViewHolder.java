/*
 * Holds the school name view of one row and the SchoolListAdapter given at construction.
 */
package com.brirevan.parent.adapter;

import android.widget.TextView;

class SchoolViewHolder{
	
	final SchoolListAdapter adapter;
	
	SchoolViewHolder(SchoolListAdapter adapter){
		this.adapter = adapter;
	}

	TextView schoolName;
}

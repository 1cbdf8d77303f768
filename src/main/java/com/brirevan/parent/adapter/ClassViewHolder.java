/*
 * Holds the class-name TextView, bound by ButterKnife injection from the row view passed in.
 */
package com.brirevan.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

class ClassViewHolder {
	@InjectView(2131427786)
	TextView classNameText;
	
	public ClassViewHolder(View view){
		ButterKnife.inject(this, view);
	}
	
}

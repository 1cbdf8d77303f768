/*
 * Lists classes by name, one row per Tb_Class, and recycles rows through a ClassViewHolder kept in
 * the view tag; item ids are simply positions.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brirevan.entity.Tb_Class;

import java.util.List;

public class ClassListAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_Class> classes;
	
	public ClassListAdapter(Context context,List<Tb_Class> classes){
		this.context = context;
		this.classes = classes;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null; an empty list gives no rows.
		return classes.size();
	}

	@Override
	public Object getItem(int position) {
		return classes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassViewHolder holder;
		if(convertView == null){
			// Inflating against parent without attaching gives the row the parent's layout
			// parameters, while the list adds the row itself.
			convertView = LayoutInflater.from(context).inflate(2130903176, parent, false);
			holder = new ClassViewHolder(convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (ClassViewHolder)convertView.getTag();
		}
		
		Tb_Class tc = classes.get(position);
		holder.classNameText.setText(tc.getClassname());
		return convertView;
	}

}

/*
 * Lists schools by name, one row per Tb_School, reusing rows through a SchoolViewHolder kept in
 * the view tag. Item ids are positions, and getItem returns the school itself.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevan.entity.Tb_School;

import java.util.List;

public class SchoolListAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_School> schools;
	
	public SchoolListAdapter(Context context,List<Tb_School> schools){
		this.context = context;
		this.schools = schools;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null and is read live, so a change to it shows once
		// notifyDataSetChanged is called.
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolViewHolder hodler;
		if(convertView == null){
			hodler = new SchoolViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(2130903179, parent, false);
			hodler.schoolName=(TextView)convertView.findViewById(2131427794);
			
			convertView.setTag(hodler);
		}else{
			hodler = (SchoolViewHolder) convertView.getTag();
		}
		
		Tb_School ts = schools.get(position);
		// Each bind rewrites the name, so a recycled row never shows the previous school.
		hodler.schoolName.setText(ts.getSchoolname());
		return convertView;
	}

}

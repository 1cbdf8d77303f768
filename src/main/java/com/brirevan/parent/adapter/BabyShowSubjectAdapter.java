/*
 * Supplies one row per subject string, with each position's item being that string.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class BabyShowSubjectAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> subjects;

	public BabyShowSubjectAdapter(Context context, ArrayList<String> subjects) {
		this.context = context;
		this.subjects = subjects;
	}

	@Override
	public int getCount() {
		return this.subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return this.subjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and nothing is bound to it, so all rows look the
		// same.
		convertView = LayoutInflater.from(this.context).inflate(
				2130903149, parent, false);

		return convertView;
	}
}

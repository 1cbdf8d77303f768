/*
 * Supplies rows for a list of image path strings, with each position's item being its path.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class BabyShowStartAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> imagePaths;

	public BabyShowStartAdapter(Context context, ArrayList<String> images) {
		this.context = context;
		this.imagePaths = images;
	}

	@Override
	public int getCount() {
		return this.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return this.imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call, and convertView is never reused.
		convertView = LayoutInflater.from(this.context).inflate(
				2130903151, parent, false);
		ImageView photoImage = (ImageView) convertView
				.findViewById(2131427718);

		return convertView;
	}
}

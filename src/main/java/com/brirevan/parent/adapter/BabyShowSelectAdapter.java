/*
 * Supplies rows for a list of image path strings; each position's item is its path.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class BabyShowSelectAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> imagePaths;

	public BabyShowSelectAdapter(Context context, ArrayList<String> images) {
		this.context = context;
		this.imagePaths = images;
	}

	@Override
	public int getCount() {
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is recycled; a recycled row is returned as it is, with
		// nothing set for the new position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					2130903151, parent, false);
			ImageView photoImage = (ImageView) convertView
					.findViewById(2131427718);
		}

		return convertView;
	}
}

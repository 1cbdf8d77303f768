/*
 * Shows tag names, one row per Tb_Tag, and recycles rows through a TagViewHolder kept in the view
 * tag.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevan.entity.Tb_Tag;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {
	/**
	 * The constructor always replaces this initial empty list with its argument, so a null
	 * argument makes getCount fail.
	 */
	private List<Tb_Tag> tags = new ArrayList<Tb_Tag>();

	private Context context;

	public TagAdapter(List<Tb_Tag> tags, Context context) {
		super();
		this.tags = tags;
		this.context = context;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder holder;
		if (convertView == null) {
			holder = new TagViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(2130903216, null);
			holder.tagText = (TextView) convertView
					.findViewById(2131427849);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		Tb_Tag tag = tags.get(position);
		// The name is bound again on every call, so recycled rows show the current tag.
		holder.tagText.setText(tag.getTagname());
		return convertView;
	}

}

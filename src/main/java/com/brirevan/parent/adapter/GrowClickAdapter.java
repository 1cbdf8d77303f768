/*
 * Shows one cell per file of a single album, each with the same fixed image; no file data is bound
 * to any cell.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.entity.Tb_Albums;

public class GrowClickAdapter extends BaseAdapter {

	private Context context;
	private Tb_Albums albums;
	
	public GrowClickAdapter(Context context,Tb_Albums albums){
		this.context = context;
		this.albums = albums;
	}
	
	@Override
	public int getCount() {
		// The count follows the album's file list, so both the album and its file list must be
		// non-null.
		return albums.getFileList().size();
	}

	@Override
	public Object getItem(int position) {
		return albums.getFileList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(2130903159, parent, false);
			ImageView iv = (ImageView) convertView.findViewById(2131427746);
			// The image is set only when a cell is first inflated; recycled cells are returned as
			// they are, which works because every cell looks alike.
			iv.setImageResource(2130837907);
		}
		return convertView;
	}

}

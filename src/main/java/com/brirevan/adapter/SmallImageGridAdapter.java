/*
 * Fills a grid with the image URLs it is given, one square cell per URL, inflated from
 * grid_item_small_image. Cells are found once and reused through the view tag. Every bind reloads
 * the URL at middle size, so a recycled cell is always given the current position's image.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ImageLoadUtils;

import java.util.List;

/**
 * 评论里附带的小图，放在头像右侧的四列格子里。
 */
class SmallImageGridAdapter extends BaseAdapter {

	private Context context;
	private List<String> urls;
	/** 格子宽度：屏幕宽度的五分之一 */
	private int itemWidth;

	SmallImageGridAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		// One fifth of the screen width, so a 1080 px screen gives 216 px cells. Four of these
		// leave room beside the avatar.
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 5;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmallImageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_small_image, parent, false);
			// AbsListView.LayoutParams is the type a grid's children need. Width and height are
			// both itemWidth, so each cell is square.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
			holder = new SmallImageViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.smallImageView);
			convertView.setTag(holder);
		} else {
			holder = (SmallImageViewHolder) convertView.getTag();
		}
		ImageLoadUtils.getInstance().loadMiddleImage(urls.get(position), holder.imageView);
		return convertView;
	}
}

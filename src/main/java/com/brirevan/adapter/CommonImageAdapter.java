/*
 * Fills a grid with square image cells from a list of URLs, where an empty string marks a blank
 * spacer cell. The cell height is one third of the screen width, computed once in the constructor.
 * Each cell's ImageView is cached in a CommonImageViewHolder tag, and non-empty entries load
 * through ImageLoadUtils' middle-size loader.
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
import com.brirevan.common.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 相册图片格子（三列）。空字符串是占位的空格子，不显示图片。
 */
public class CommonImageAdapter extends BaseAdapter {

	Context context;
	private List<String> urls;
	private LayoutInflater inflater;
	/** 格子宽度：屏幕宽度的三分之一 */
	int itemWidth;

	public CommonImageAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		inflater = LayoutInflater.from(context);
		// Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and 1081 pixels still
		// gives 360.
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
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
		CommonImageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.one_image_item, parent, false);
			// Square cells, one third of the screen wide.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemWidth));
			holder = new CommonImageViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.onlyOneImageView);
			convertView.setTag(holder);
		} else {
			holder = (CommonImageViewHolder) convertView.getTag();
		}

		String url = urls.get(position);
		if (StringUtils.isEmpty(url)) {
			// A recycled cell may still be loading its old image; that load must not fill the gap.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
			// INVISIBLE rather than GONE keeps the spacer's slot, so the row layout holds.
			holder.imageView.setVisibility(View.INVISIBLE);
		} else {
			// Visibility must be restored because a recycled spacer cell arrives INVISIBLE.
			holder.imageView.setVisibility(View.VISIBLE);
			ImageLoadUtils.getInstance().loadMiddleImage(url, holder.imageView);
		}
		return convertView;
	}
}

/*
 * Shows public albums in a two-column grid built from gridview_item_qqin_show: each cell has a
 * photo, a child's name, a date and a like count. Views are found once per inflated cell and
 * reused from the view tag. Every field is rebound on each call, because a recycled cell still
 * holds the previous album's values. The photo comes from the album's first file at middle size.
 * With no files, any pending load is cancelled and the image is cleared.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_File;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 亲亲秀：公开相册的两列格子，显示第一张照片、宝贝名字、日期和喜欢数。
 */
public class QQInShowAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_Albums> albums;
	/** 照片边长：屏幕宽度的一半 */
	private int itemWidth;

	public QQInShowAdapter(Context context, List<Tb_Albums> albums) {
		this.context = context;
		this.albums = albums;
		// Half the screen width in whole pixels, so a 720 px screen gives 360 px. It is applied as
		// the photo's height, which makes each photo about as tall as its column is wide.
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_qqin_show, parent, false);
			holder = new ImageGridViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.thumbImageView);
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth));
			holder.titleText = (TextView) convertView.findViewById(R.id.childNameText);
			holder.dateText = (TextView) convertView.findViewById(R.id.dateTextView);
			holder.countText = (TextView) convertView.findViewById(R.id.likeCountText);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		Tb_Albums album = albums.get(position);
		List<Tb_Albums_File> files = album.getFileList();
		// A null file list and an empty one both take the clearing branch. Otherwise only
		// files.get(0) is shown, whatever else the album holds.
		if (files != null && files.size() > 0) {
			ImageLoadUtils.getInstance().loadMiddleImage(files.get(0).getFileUrl(), holder.imageView);
		} else {
			// A recycled cell must not keep the previous album's photo.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		holder.titleText.setText(album.getChildname());
		// createtime is passed through DateUtils.longToYYYY_MM_DD to turn it into a year-month-day
		// string.
		holder.dateText.setText(DateUtils.longToYYYY_MM_DD(album.getCreatetime()));
		// A null like count shows as zero rather than printing "null" inside the label.
		holder.countText.setText(album.getLikecount() == null ? "喜欢(0)" : "喜欢(" + album.getLikecount() + ")");
		return convertView;
	}
}

/*
 * Binds class album posts to rows with the poster's avatar and name, the creation date, optional
 * text, a like count and a three-column photo grid. For each row the file URLs are gathered from
 * the album's file list and padded when there are exactly four. The same list feeds the nested
 * CommonImageAdapter and the ClassAlbumsItemClickListener, so a tapped grid position maps to the
 * same entry. Child views live in an AlbumViewHolder kept as the row's tag.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_File;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册列表：发布人头像和名字、日期、内容、照片和喜欢数。
 */
public class ClassAlbumsAdapter extends BaseAdapter {

	Context context;
	private List<Tb_Albums> albumList;

	public ClassAlbumsAdapter(List<Tb_Albums> albumList, Context context) {
		this.albumList = albumList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return albumList.size();
	}

	@Override
	public Object getItem(int position) {
		return albumList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_albums, parent, false);
			holder = new AlbumViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.avatarImage);
			holder.titleText = (TextView) convertView.findViewById(R.id.nameTextView);
			holder.dateText = (TextView) convertView.findViewById(R.id.datetimeText);
			holder.descText = (TextView) convertView.findViewById(R.id.contentText);
			holder.countText = (TextView) convertView.findViewById(R.id.likeCountText);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.imageDGridview);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		Tb_Albums album = albumList.get(position);
		ImageLoadUtils.getInstance().loadAvarar("" + album.getUserid(), holder.imageView);
		holder.titleText.setText(album.getUsername());
		// Only the day is shown here, through longToYYYY_MM_DD, without the time of day.
		holder.dateText.setText(DateUtils.longToYYYY_MM_DD(album.getCreatetime()));
		if (StringUtils.isEmpty(album.getContent())) {
			holder.descText.setVisibility(View.GONE);
		} else {
			holder.descText.setVisibility(View.VISIBLE);
			holder.descText.setText(album.getContent());
		}
		// A null like count reads 喜欢(0); a count of 5 reads 喜欢(5).
		holder.countText.setText(album.getLikecount() == null ? "喜欢(0)" : "喜欢(" + album.getLikecount() + ")");

		List<String> list = new ArrayList<String>();
		// A null file list leaves the URL list empty, so the grid gets no cells instead of
		// failing.
		if (album.getFileList() != null) {
			for (Tb_Albums_File f : album.getFileList()) {
				// Each file URL is used exactly as returned, with no host prefix added.
				list.add(f.getFileUrl());
			}
		}
		// With four photos in three columns, blanks keep two per row: [a,b,c,d] becomes
		// [a,b,"",c,d,""].
		if (list.size() == 4) {
			list.add(2, "");
			list.add("");
		}
		holder.gridView.setNumColumns(3);
		holder.gridView.setAdapter(new CommonImageAdapter(context, list));
		// The listener gets the padded list, so for a four-photo post the blank cells at indices 2
		// and 5 are positions it can receive.
		holder.gridView.setOnItemClickListener(new ClassAlbumsItemClickListener(this, list));
		return convertView;
	}
}

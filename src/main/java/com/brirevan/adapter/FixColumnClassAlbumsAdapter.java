/*
 * Binds class album posts to rows with avatar, poster name, optional child name, date and time,
 * optional text, like and comment counts, and a three-column photo grid. The photo URLs come
 * straight from the album's file list and are padded when there are four photos. That one list
 * feeds both the nested CommonImageAdapter and the FixColumnItemClickListener, so tap positions
 * match the cells. Views are cached in a FixColumnViewHolder built with this adapter and kept as
 * the row tag.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_File;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级相册列表：发布人头像和名字、宝贝名字、日期、内容、固定三列的照片，以及喜欢和评论数。
 */
public class FixColumnClassAlbumsAdapter extends BaseAdapter {

	Context context;
	private List<Tb_Albums> albumList;

	public FixColumnClassAlbumsAdapter(List<Tb_Albums> albumList, Context context) {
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
		FixColumnViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_class_albums_fix_column, parent, false);
			holder = new FixColumnViewHolder(this);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.avatarImageView);
			holder.titleText = (TextView) convertView.findViewById(R.id.nameTextView);
			// The childNameText view is stored in the holder's statusText slot.
			holder.statusText = (TextView) convertView.findViewById(R.id.childNameText);
			holder.dateText = (TextView) convertView.findViewById(R.id.datetimeText);
			holder.descText = (TextView) convertView.findViewById(R.id.contentText);
			holder.countText = (TextView) convertView.findViewById(R.id.likeCountText);
			holder.commentText = (TextView) convertView.findViewById(R.id.commentcountText);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.imageDGridview);
			convertView.setTag(holder);
		} else {
			holder = (FixColumnViewHolder) convertView.getTag();
		}

		Tb_Albums album = albumList.get(position);
		ImageLoadUtils.getInstance().loadAvarar("" + album.getUserid(), holder.avatarView);
		holder.titleText.setText(album.getUsername());
		// An empty child name sets empty text rather than skipping the call, so a recycled row
		// drops the previous child; a child named X reads 宝贝：X.
		holder.statusText.setText(StringUtils.isEmpty(album.getChildname()) ? "" : "宝贝：" + album.getChildname());
		// Date and time come from two formatter calls on the same timestamp, joined by one space.
		holder.dateText.setText(DateUtils.longToYYYY_MM_DD(album.getCreatetime()) + " "
				+ DateUtils.longToHHSS(album.getCreatetime()));
		if (StringUtils.isEmpty(album.getContent())) {
			holder.descText.setVisibility(View.GONE);
		} else {
			holder.descText.setVisibility(View.VISIBLE);
			holder.descText.setText(album.getContent());
		}
		holder.countText.setText(album.getLikecount() == null ? "喜欢(0)" : "喜欢(" + album.getLikecount() + ")");
		// Null counts show as zero: null likes read 喜欢(0), and 7 comments read 评论(7).
		holder.commentText.setText(album.getComcount() == null ? "评论(0)" : "评论(" + album.getComcount() + ")");

		List<String> list = new ArrayList<String>();
		// A null file list leaves the URL list empty, so the grid gets no cells.
		if (album.getFileList() != null) {
			for (Tb_Albums_File f : album.getFileList()) {
				list.add(f.getFileUrl());
			}
		}
		// With four photos in three columns, blanks keep two per row: [a,b,c,d] becomes
		// [a,b,"",c,d,""].
		if (list.size() == 4) {
			list.add(2, "");
			list.add("");
		}
		// The padding above assumes three columns, so the count is set on every bind.
		holder.gridView.setNumColumns(3);
		holder.gridView.setAdapter(new CommonImageAdapter(context, list));
		holder.gridView.setOnItemClickListener(new FixColumnItemClickListener(this, list));
		return convertView;
	}
}

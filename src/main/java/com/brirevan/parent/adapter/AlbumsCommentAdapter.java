/*
 * Holds the caller's list reference, so rows follow that list's current contents and order once
 * the data set is reported changed.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Albums_Comment;

import java.util.List;

/**
 * Comment list adapter showing name, date, text and avatar, with views cached per row in
 * ChildAlbumHolder.
 */
public class AlbumsCommentAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_Albums_Comment> comments;

	public AlbumsCommentAdapter(Context context,
			List<Tb_Albums_Comment> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {

		return comments.size();
	}

	@Override
	public Object getItem(int position) {

		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChildAlbumHolder commentViewHolder;
		// A new row is inflated only when there is no recycled view; recycled rows reuse their
		// cached holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					2130903177, parent, false);
			commentViewHolder = new ChildAlbumHolder();
			commentViewHolder.avatar = (RoundImageView) convertView
					.findViewById(2131427725);
			commentViewHolder.nameText = (TextView) convertView
					.findViewById(2131427787);
			commentViewHolder.timeText = (TextView) convertView
					.findViewById(2131427788);
			commentViewHolder.contentText = (TextView) convertView
					.findViewById(2131427789);
			convertView.setTag(commentViewHolder);
		} else {
			commentViewHolder = (ChildAlbumHolder) convertView.getTag();
		}

		Tb_Albums_Comment comment = comments.get(position);
		commentViewHolder.nameText.setText(comment.getUsername());
		// Only year, month and day are shown, so comments from the same day display the same date.
		// The creation time must be non-null, since it is unboxed.
		commentViewHolder.timeText
				.setText(DateUtils.longTimeToString(
						comment.getCreatetime().longValue(), "yyyy-MM-dd"));
		commentViewHolder.contentText.setText(comment.getContent());

		// The avatar is looked up by the commenter's user id, turned into a string.
		ImageLoadUtils.getInstance().loadAvarar(
				"" + comment.getUserid(), commentViewHolder.avatar);
		return convertView;
	}
}

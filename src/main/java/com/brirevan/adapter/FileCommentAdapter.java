/*
 * Binds comments to rows with avatar, name, text and time, plus a grid of attached pictures. On
 * each bind FileUrlListReader parses the attachments from the comment's stored JSON. The parsed
 * list then goes to a fresh SmallImageGridAdapter and a FileCommentItemClickListener, so a tap
 * indexes the shown list. The text views are cached in an AvatarInfoViewHolder tag, while the grid
 * is looked up again on every bind.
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
import com.brirevan.common.view.NoScrollGridView;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Notice_Comment;

import java.util.List;

/**
 * 通知/文章的评论列表：头像、名字、时间、内容，以及评论附带的图片（点击看大图）。
 */
public class FileCommentAdapter extends BaseAdapter {

	Context context;
	private List<Tb_Notice_Comment> comments;

	public FileCommentAdapter(Context context, List<Tb_Notice_Comment> comments) {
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
		AvatarInfoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_file_comment, parent, false);
			holder = new AvatarInfoViewHolder();
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.avatarImageView);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextView);
			// The holder's titleText slot carries the comment body here.
			holder.titleText = (TextView) convertView.findViewById(R.id.contentTextView);
			holder.dateText = (TextView) convertView.findViewById(R.id.timetext);
			convertView.setTag(holder);
		} else {
			holder = (AvatarInfoViewHolder) convertView.getTag();
		}

		Tb_Notice_Comment comment = comments.get(position);
		ImageLoadUtils.getInstance().loadAvarar("" + comment.getUserid(), holder.avatarView);
		holder.nameText.setText(comment.getUsername());
		holder.titleText.setText(comment.getContent());
		holder.dateText.setText(DateUtils.longTimeToString(comment.getCreatetime(), "yyyy-MM-dd HH:mm"));

		// Empty or malformed attachment text comes back as an empty list, not an exception, and
		// that hides the grid below.
		List<String> urls = FileUrlListReader.read(comment.getFileurlList());
		NoScrollGridView gridView = (NoScrollGridView) convertView.findViewById(R.id.fileGridView);
		// VISIBLE is set explicitly because a recycled row may have hidden its grid.
		gridView.setVisibility(urls.size() == 0 ? View.GONE : View.VISIBLE);
		gridView.setAdapter(new SmallImageGridAdapter(context, urls));
		gridView.setOnItemClickListener(new FileCommentItemClickListener(this, urls));
		return convertView;
	}
}

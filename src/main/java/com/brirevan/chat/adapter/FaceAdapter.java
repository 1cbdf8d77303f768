/*
 * Feeds a list of ChatEmoji into an emoji grid, reusing recycled cells through FaceViewHolder and
 * drawing each entry as the delete icon, a blank cell or an emoji image.
 */
package com.brirevan.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qq360.im.R;
import com.brirevan.chat.entity.ChatEmoji;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ChatEmoji> emojis;
	/**
	 * Fixed at construction, so later changes to the list's size don't change getCount.
	 */
	private int count = 0;

	public FaceAdapter(Context context,List<ChatEmoji> list) {
		this.inflater=LayoutInflater.from(context);
		this.emojis=list;
		this.count=list.size();
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return emojis.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ChatEmoji bean = emojis.get(position);

		FaceViewHolder holder = null;
		if (convertView == null) {
			holder = new FaceViewHolder(this);

			convertView = inflater.inflate(R.layout.item_face, null);
			holder.faceImage = (ImageView) convertView.findViewById(R.id.item_iv_face);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}

		// The delete icon entry shows only its image, and an entry with no character is a blank
		// filler cell; every other entry also stores the emoji on the image view's tag.
		if (bean.getId() == R.drawable.face_del_icon) {
			convertView.setBackgroundDrawable(null);
			holder.faceImage.setImageResource(bean.getId());
		} else if (TextUtils.isEmpty(bean.getCharacter())) {
			convertView.setBackgroundDrawable(null);
			holder.faceImage.setImageDrawable(null);
		} else {
			holder.faceImage.setTag(bean);
			holder.faceImage.setImageResource(bean.getId());
		}

		return convertView;
	}
}

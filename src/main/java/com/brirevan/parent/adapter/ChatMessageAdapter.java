package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.BadgeView;

import java.util.HashMap;
import java.util.List;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;
import com.brirevan.common.view.RoundImageView;

/**
 * Conversation list. Each message row has an avatar, name, time, unread badge and a separator
 * line.
 */
public class ChatMessageAdapter extends BaseAdapter {

	private Context context;
	private List<MsgEntity> messages;
	/**
	 * Maps user ids to local drawable ids; a missing or 0 entry means the remote avatar is loaded
	 * instead.
	 */
	private HashMap<String, Integer> avatarResIds = null;

	public ChatMessageAdapter(Context context, List<MsgEntity> messages,
			HashMap<String, Integer> avatarResIds) {
		this.context = context;
		this.messages = messages;
		this.avatarResIds = avatarResIds;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessageAdapter.ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					2130903173, parent, false);
			viewHolder = new ChatMessageAdapter.ViewHolder(convertView);

			// The badge is created once per inflated row and anchored to the icon, then reused by
			// recycled rows.
			viewHolder.badge = new BadgeView(context, viewHolder.iconImageView);
			viewHolder.badge.setBadgePosition(2);
			viewHolder.badge.setBadgeMargin(0);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChatMessageAdapter.ViewHolder) convertView.getTag();
		}

		MsgEntity msgEntity = messages.get(position);
		String userID = msgEntity.getUserID();

		// Empty content hides the text line entirely.
		if (StringUtils.isEmpty(msgEntity.getContent()))
			viewHolder.contentText.setVisibility(View.GONE);
		else {
			viewHolder.contentText.setVisibility(View.VISIBLE);
		}
		// avatar part
		if (msgEntity.getMsgType() != MsgEntity.MsgType.check){
			if (msgEntity.getMsgType() == MsgEntity.MsgType.groupchat) {
				viewHolder.iconImageView.setCropRound(false);
				viewHolder.iconImageView.setImageResource(2130837646);

				// Group rows prefix the sender's nickname, for example "nick:hello".
				String text = msgEntity.getNickname() +":"+ msgEntity.getContent();
				viewHolder.contentText.setText(text);
				viewHolder.chatNameText
						.setText(msgEntity.getUserName());
			} else if (msgEntity.getMsgType() == MsgEntity.MsgType.chat) {
				viewHolder.chatNameText
						.setText(msgEntity.getUserName());
				viewHolder.contentText.setText(msgEntity.getContent());

				Integer resId = avatarResIds.get(userID);
				// Loaded avatars are cropped round, while local drawables are shown uncropped.
				if (resId == null || resId.longValue() == 0L) {
					viewHolder.iconImageView.setCropRound(true);
					// The avatar key is the user id after filterAtChar.
					String photoURL = com.brirevan.chat.utils.StringUtils.filterAtChar(msgEntity
							.getUserID());
					ImageLoadUtils.getInstance().loadAvarar(photoURL,
							viewHolder.iconImageView);
				} else {
					viewHolder.iconImageView.setCropRound(false);
					viewHolder.iconImageView.setImageResource(resId);
				}
			}
		}
		// time part
		viewHolder.chatTimeText
				.setText(DateUtils.formatDate(DateUtils
						.longTimeToString(msgEntity.getDate())));

		// A count of 0 hides the badge, and any other count is shown as its number.
		if (msgEntity.getBadgeCount() == 0) {
			viewHolder.badge.hide();
		} else {
			viewHolder.badge.setText(msgEntity.getBadgeCount() + "");
			viewHolder.badge.show();
		}

		// Only the last row shows the long separator; all other rows show the short one.
		if (position == messages.size() - 1) {
			viewHolder.shortSpearteLine.setVisibility(View.GONE);
			viewHolder.longSpearteLine.setVisibility(View.VISIBLE);

		} else {
			viewHolder.shortSpearteLine.setVisibility(View.VISIBLE);
			viewHolder.longSpearteLine.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder
	{
	  /**
	   * Not injected; the adapter creates it after construction.
	   */
	  BadgeView badge;

	  @InjectView(2131427781)
	  TextView chatNameText;

	  @InjectView(2131427782)
	  TextView chatTimeText;

	  @InjectView(2131427643)
	  TextView contentText;

	  @InjectView(2131427780)
	  RoundImageView iconImageView;

	  @InjectView(2131427784)
	  TextView longSpearteLine;

	  @InjectView(2131427783)
	  TextView shortSpearteLine;

	  public ViewHolder(View view)
	  {
	    ButterKnife.inject(this, view);
	  }
	}
}

/*
 * Builds the fixed "me" menu from two parallel static arrays, titles and icons, indexed by row
 * position. Row 0 is always the user row, empty titles after it are spacers, and the rest are
 * icon-and-title rows. That gives three view types, each recycled separately. The user row reads
 * the logged-in user from AccountDataService on every bind, so the row shows fresh data once the
 * adapter is notified.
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
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.UserEntity;

/**
 * "我"页菜单：第0行是当前用户（头像、名字、积分），其后是分隔行和各功能行。
 * 行的位置与点击处理一一对应：0 个人资料、2 我的学校、4 功能设置、5 帮助与反馈、7 推荐给好友。
 */
public class MoreListsAdapter extends BaseAdapter {

	/** 菜单标题，空字符串为分隔行；第0行是用户信息 */
	private static final String[] menus = { "", "", "我的学校", "", "功能设置", "帮助与反馈", "", "推荐给好友" };
	/**
	 * Icons line up with menus by index; both arrays have 8 entries, and zeros sit only at the
	 * user and spacer rows, which never load an icon.
	 */
	private static final int[] icons = { 0, 0, R.drawable.more_school, 0, R.drawable.more_setting,
			R.drawable.more_help, 0, R.drawable.more_share };

	/**
	 * Type values 0 to 2 stay under the count of 3 from getViewTypeCount, as a list view requires.
	 */
	private static final int TYPE_USER = 0;
	private static final int TYPE_MENU = 1;
	private static final int TYPE_SPACE = 2;

	private Context context;

	public MoreListsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return menus.length;
	}

	@Override
	public Object getItem(int position) {
		return menus[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is checked first because its title is also empty and would otherwise be
		// classed as a spacer.
		if (position == 0) {
			return TYPE_USER;
		}
		return StringUtils.isEmpty(menus[position]) ? TYPE_SPACE : TYPE_MENU;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case TYPE_USER:
			return getUserView(convertView, parent);
		case TYPE_SPACE:
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_space, parent, false);
			}
			return convertView;
		default:
			ImageTextViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.listview_more_item, parent, false);
				holder = new ImageTextViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.iv_listview_more);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_listview_more);
				convertView.setTag(holder);
			} else {
				holder = (ImageTextViewHolder) convertView.getTag();
			}
			// Only menu positions 2, 4, 5 and 7 reach here, and each has a nonzero icon.
			holder.imageView.setImageResource(icons[position]);
			holder.titleText.setText(menus[position]);
			return convertView;
		}
	}

	/**
	 * 用户行：每次刷新都重新读取登录用户，修改资料或积分更新后调用notifyDataSetChanged即可。
	 */
	private View getUserView(View convertView, ViewGroup parent) {
		AvatarInfoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_hand_more, parent, false);
			holder = new AvatarInfoViewHolder();
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.userlogo);
			holder.nameText = (TextView) convertView.findViewById(R.id.username);
			// The score is shown through the holder's titleText slot.
			holder.titleText = (TextView) convertView.findViewById(R.id.scoreTextView);
			convertView.setTag(holder);
		} else {
			holder = (AvatarInfoViewHolder) convertView.getTag();
		}
		UserEntity user = AccountDataService.getInstance().getLoginUserEntity();
		// With no logged-in user the row keeps whatever it showed before.
		if (user != null) {
			ImageLoadUtils.getInstance().loadAvarar("" + user.getUid(), holder.avatarView);
			holder.nameText.setText(user.getUsername());
			// An empty score shows 积分：0; a score of 120 shows 积分：120.
			holder.titleText.setText("积分：" + (StringUtils.isEmpty(user.getScore()) ? "0" : user.getScore()));
		}
		return convertView;
	}
}

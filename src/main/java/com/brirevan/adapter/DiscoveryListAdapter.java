/*
 * Lists the discovery menu from titles and URLs passed in by the caller, where an empty title
 * marks a spacer row. The arrays are stored in static fields, so the most recently constructed
 * adapter sets them for every reader that looks them up by position. Rows use two view types:
 * spacers inflate an empty layout, and menu rows show an icon and a title cached in an
 * ImageTextViewHolder.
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
import com.brirevan.common.utils.StringUtils;

/**
 * 发现页菜单。标题为空的行是分隔空白；标题和网址按位置对应，
 * 点击处理从静态的menus和menusurl按位置取出。
 */
public class DiscoveryListAdapter extends BaseAdapter {

	/** 菜单标题，空字符串为分隔行 */
	public static String[] menus;
	/** 菜单对应的网页地址 */
	public static String[] menusurl;

	/** 各行图标，按位置对应标题；分隔行不用 */
	private static final int[] icons = { R.drawable.discovery_qqshow, 0, R.drawable.discovery_parent_school, 0,
			R.drawable.discovery_character, R.drawable.discovery_music, R.drawable.discovery_story };

	/**
	 * These type values must stay below getViewTypeCount, which is whatever typeCount the caller
	 * passes; a list view requires that.
	 */
	private static final int TYPE_MENU = 0;
	private static final int TYPE_SPACE = 1;

	private Context context;
	/** 行的种类数：菜单行和分隔行 */
	private int typeCount;

	public DiscoveryListAdapter(Context context, String[] titles, String[] urls, int typeCount) {
		this.context = context;
		// Static assignment: each construction replaces the arrays seen by all other users of this
		// class.
		menus = titles;
		menusurl = urls;
		this.typeCount = typeCount;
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
		return typeCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Empty titles classify as spacers, so titles [a, "", b] give a menu row, a spacer, then a
		// menu row.
		return StringUtils.isEmpty(menus[position]) ? TYPE_SPACE : TYPE_MENU;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == TYPE_SPACE) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_space, parent, false);
			}
			return convertView;
		}

		ImageTextViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_find_item, parent, false);
			holder = new ImageTextViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_listview_find);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_listview_find);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		// Icons are optional: positions beyond the icon array, or holding 0, leave the image view
		// untouched.
		if (position < icons.length && icons[position] != 0) {
			holder.imageView.setImageResource(icons[position]);
		}
		holder.titleText.setText(menus[position]);
		return convertView;
	}
}

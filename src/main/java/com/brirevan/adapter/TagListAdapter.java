/*
 * Lists Tb_TagTwo tags as check boxes inflated from tag_list_item, reusing views through the
 * shared ViewHolder. Checked state is not stored in the rows. It lives in a single static position
 * map that every instance shares, so building a second adapter also clears the choices of any that
 * is still on screen. getView reads that map on every bind, so the list shows a changed check only
 * once it is redrawn.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ViewHolder;
import com.brirevan.entity.Tb_TagTwo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签选择列表：每行一个带标签名的勾选框。勾选状态按位置记在静态表里，
 * 行点击处理直接改这张表；每次新建适配器时全部重置为未选。
 */
public class TagListAdapter extends BaseAdapter {

	/** 位置 → 是否选中 */
	private static Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private List<Tb_TagTwo> tagList;
	private Context context;

	public TagListAdapter(List<Tb_TagTwo> tagList, Context context) {
		this.tagList = tagList;
		this.context = context;
		// A new list starts with nothing chosen, so no check is carried over from an earlier
		// visit.
		isSelected.clear();
		// Fills keys 0 to size minus 1, so three tags give {0: false, 1: false, 2: false}.
		for (int i = 0; i < tagList.size(); i++) {
			isSelected.put(Integer.valueOf(i), Boolean.FALSE);
		}
	}

	/**
	 * Returns the live map itself, not a copy, so whatever a caller puts here is what getView
	 * shows.
	 */
	public static Map<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return tagList.size();
	}

	@Override
	public Object getItem(int position) {
		return tagList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tag_list_item, parent, false);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.tag_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.checkBox.setText(tagList.get(position).getTagname());
		// A position missing from the map, for example one added after construction, is shown
		// unchecked instead of failing on a null unboxing.
		Boolean selected = isSelected.get(Integer.valueOf(position));
		holder.checkBox.setChecked(selected != null && selected.booleanValue());
		return convertView;
	}
}

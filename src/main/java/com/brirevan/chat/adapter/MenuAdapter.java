/*
 * Fills the chat attachment menu grid with two fixed entries, take photo and pictures, building
 * each cell from the label and icon at the same index.
 */
package com.brirevan.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq360.im.R;

/**
 * 会话界面附件弹出菜单Adapter
 */
public class MenuAdapter extends BaseAdapter {

    /**
     * labels and icons are parallel arrays indexed by the same position, so they must keep the
     * same length and order.
     */
    private static final String[] labels = new String[]{"拍照", "图片"};

    private static final int[] icons = {

            R.drawable.chat_pick_camera_selector,
            R.drawable.chat_pick_picture_selector
    };

    private Context context;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label string, not the icon.
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new cell and ignores convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.menu_grid_view_item, parent, false);
        ImageView menuIcon = (ImageView) convertView.findViewById(R.id.menuIcon);
        TextView menuName = (TextView) convertView.findViewById(R.id.menuName);
        menuIcon.setImageResource(icons[position]);
        menuName.setText(labels[position]);
        return convertView;
    }
}

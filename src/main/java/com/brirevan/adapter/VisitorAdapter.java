/*
 * Shows a child's visitors as a grid of avatars. When no view is offered for reuse, getView
 * inflates the item layout against the parent without attaching it. It stores the ImageView in a
 * VisitorViewHolder tag and loads the avatar keyed by the visitor's user id as a string.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.entity.Tb_Children_Visitor;

import java.util.List;

public class VisitorAdapter extends BaseAdapter {

    private Context context;
    private List<Tb_Children_Visitor> visitors;

    public VisitorAdapter(Context context, List<Tb_Children_Visitor> visitors){
        this.context = context;
        this.visitors = visitors;
    }

    @Override
    public int getCount() {
        return visitors.size();
    }

    @Override
    public Object getItem(int position) {
        return visitors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VisitorViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with false lets the inflater apply the parent's layout parameters
            // while leaving attachment to the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_visitor_item, parent, false);

            holder = new VisitorViewHolder();
            holder.imageView = (ImageView)convertView.findViewById(R.id.avatarImage);
            convertView.setTag(holder);
        } else {
            holder = (VisitorViewHolder)convertView.getTag();
        }

        Tb_Children_Visitor visitor = visitors.get(position);
        // A null entry skips the load, leaving whatever image the reused view already had.
        if (visitor != null) {
            ImageLoadUtils.getInstance().loadAvarar(""+visitor.getVuserid(), holder.imageView);
        }

        return convertView;
    }
}

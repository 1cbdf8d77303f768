/*
 * Shows a list of children, one row each with the child's name, an age text worked out from the
 * birthday and the current time, and an avatar fetched by child id. Rows are recycled through a
 * holder stored in each row's tag. The list is read directly on every call, so changes to it show
 * up on the next redraw.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Children;

import java.util.List;

public class ChildListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private List<Tb_Children> children ;
	/**
	 * Reused across getView calls; it points at the holder of the row currently being bound.
	 */
	ChildListHolder holder = null;

	public ChildListAdapter(Context context, List<Tb_Children> children) {
		super();
		this.context = context;
		this.children = children;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			holder = new ChildListHolder(this);
			convertView = inflater.inflate(2130903222,null);
			
			holder.avatar =(RoundImageView)convertView.findViewById(2131427912);
			holder.nameText = (TextView)convertView.findViewById(2131427913);
			holder.timeText = (TextView)convertView.findViewById(2131427914);
			holder.contentText = (TextView)convertView.findViewById(2131427916);
			convertView.setTag(holder);
		}else{
			holder = (ChildListHolder) convertView.getTag();
		}
		holder.nameText.setText(children.get(position).getChildname());
		// The age text is recomputed on each bind from System.currentTimeMillis(), so a recycled
		// row reflects the moment it was redrawn.
		holder.timeText.setText(DateUtils.getOldYear(children.get(position).getBirthday(),System.currentTimeMillis()));
		ImageLoadUtils.getInstance().loadAvarar(children.get(position).getId()+"" , holder.avatar);
		return convertView;
	}

}

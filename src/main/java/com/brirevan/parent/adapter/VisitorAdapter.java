/*
 * Shows visitors as avatar-only cells, each loading the avatar image keyed by the visitor's user
 * id. Rows are recycled through an ImageHolder kept in the view tag.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.entity.Tb_Children_Visitor;

import java.util.List;

public class VisitorAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_Children_Visitor> visitors;
	
	public VisitorAdapter(Context context,List<Tb_Children_Visitor> visitors){
		this.context = context;
		this.visitors = visitors;
	}
	
	@Override
	public int getCount() {
		return visitors.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the visitor itself; positions are used as item ids.
		return visitors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(2130903153, parent, false);
			holder = new ImageHolder();
			holder.image = (ImageView) convertView.findViewById(2131427725);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder)convertView.getTag();
		}
		
		Tb_Children_Visitor vistor = visitors.get(position);
		// A null entry is skipped, so its cell keeps whatever avatar a recycled view last showed,
		// or none for a new view.
		if (vistor != null) {
			ImageLoadUtils.getInstance().loadAvarar(vistor.getVuserid()+"", holder.image);
		}
		return convertView;
	}

}

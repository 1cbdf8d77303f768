/*
 * Fills a grid of family members, each shown with a kinship label and an avatar. When there are
 * fewer members than maxCount, a trailing cell labelled 更多 follows them. getCount decides whether
 * that extra cell exists, and getView recognises it because its position equals the member count.
 * Members with an id load their avatar by id; members without one show a placeholder background
 * instead.
 */
package com.brirevan.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.entity.Tb_User;

import java.util.List;

public class MemberAdapter extends BaseAdapter {
	
	private Context context;
	private List<Tb_User> users;
	private int itemWidth;
	private int maxCount;
	
	public MemberAdapter(Context context,List<Tb_User> users,int maxCount){
		this.context = context;
		this.users = users;
		this.maxCount = maxCount;
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Each item gets a quarter of the screen width; for example, a screen 1080 px wide gives
		// 270 px per item.
		itemWidth = metrics.widthPixels / 4;
	}

	@Override
	public int getCount() {
		// Worked cases with maxCount 8: no users gives 1 (only the extra cell), 3 users give 4
		// (three members plus the extra cell), and 10 users give 8 (the first eight members and no
		// extra cell).
		int count = 1;
		
		if(users.size() < maxCount && users.size() > 0){
			count += users.size();
		}else if(users.size() >= maxCount){
			count = maxCount;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(2130903192, parent, false);
			holder = new ImageTextHolder();
			holder.iconImage = (ImageView) convertView.findViewById(2131427817);
			holder.thumbImage =(ImageView) convertView.findViewById(2131427818);
			holder.nameText =(TextView) convertView.findViewById(2131427547);
			
			convertView.setTag(holder);
		} else {
			holder = (ImageTextHolder)convertView.getTag();
		}
		// This branch is reached only when users.size() is below maxCount, because otherwise
		// getCount never exposes this position.
		if(position == users.size()){
			holder.iconImage.setImageResource(2130837593);
			// Hidden here and shown again for member cells, because a recycled view may have been
			// either kind of cell.
			holder.thumbImage.setVisibility(View.GONE);
			holder.nameText.setText("更多");
			//创建更多按钮
			
		} else{
			//创建项
			Tb_User temp = users.get(position);
			holder.thumbImage.setVisibility(View.VISIBLE);
			if(temp.getId() == null){
				// Clears any avatar left from a recycled cell, so the placeholder background set
				// below can be seen.
				holder.iconImage.setImageDrawable(null);
			}
			// Only user types 4 to 9 are bound here; any other type leaves the cell's name and
			// icon background as they were last set.
			switch (temp.getUsertype()) {
			case 4:
				if(temp.getId() == null){
					holder.iconImage.setBackgroundResource(2130837895);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId()+"" , holder.iconImage);
				}
				
				holder.nameText.setText("爷爷");
				break;
			case 5:
				if(temp.getId() == null){
					holder.iconImage.setBackgroundResource(2130837896);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId() +"", holder.iconImage);
				}
				
				holder.nameText.setText("奶奶");
				break;
			case 6:
				if(temp.getId() == null){
					holder.iconImage.setBackgroundResource(2130837897);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId() +"", holder.iconImage);
				}
				holder.nameText.setText("外公");
				break;
			case 7:
				if(temp.getId() == null){
					holder.iconImage.setBackgroundResource(2130837898);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId()+"" , holder.iconImage);
				}
				holder.nameText.setText("外婆");
				break;
			case 8:
				if(temp.getId() ==null){
					holder.iconImage.setBackgroundResource(2130837899);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId() +"", holder.iconImage);
				}
				
				holder.nameText.setText("阿姨");
				break;
			case 9:
				if(temp.getId()==null){
					holder.iconImage.setBackgroundResource(2130837900);
				}else{
					ImageLoadUtils.getInstance().loadAvarar(temp.getId()+"" , holder.iconImage);
				}
				
				holder.nameText.setText("叔叔");
				break;
			}
		}
		return convertView;
	}

}

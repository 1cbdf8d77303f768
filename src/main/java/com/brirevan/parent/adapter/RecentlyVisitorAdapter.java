/*
 * Lists recent visitors with their name, a kinship label taken from the visitor's user type, the
 * visit time as date and time, and an avatar loaded by the visitor's user id. Rows are recycled
 * through a VisitorHolder stored in each row's tag.
 */
package com.brirevan.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.common.utils.DateUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.entity.Tb_Children_Visitor;

import java.util.List;

public class RecentlyVisitorAdapter extends BaseAdapter {

	private Context context;
	private List<Tb_Children_Visitor> visitors;
	
	public RecentlyVisitorAdapter(Context context,List<Tb_Children_Visitor> visitors){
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
		VisitorHolder holder;
		if(convertView == null){
			holder = new VisitorHolder(this);
			convertView = LayoutInflater.from(context).inflate(2130903191, parent, false);
			holder.avatar = (ImageView) convertView.findViewById(2131427812);
			holder.nameText =(TextView)convertView.findViewById(2131427813);
			holder.timeText =(TextView)convertView.findViewById(2131427815);
			holder.infoText =(TextView)convertView.findViewById(2131427814);
			
			convertView.setTag(holder);
		}else{
			holder = (VisitorHolder) convertView.getTag();
		}
		
		// This is the default label for any type not matched below; for example, type 9 or 0 keeps
		// this value.
		String usertype = "朋友";
		Tb_Children_Visitor visitor = visitors.get(position);
		holder.nameText.setText(visitor.getUsername());
		// Types 1 to 8 each map to one label; the label goes into timeText, while infoText
		// receives the visit time.
		switch (visitor.getVusertype()) {
		case 1:
			usertype = "爸爸";
			break;
		case 2:
			usertype = "妈妈"; 
			break;
		case 3:
			usertype = "老师";
			break;
		case 4:
			usertype = "爷爷";
			break;
		case 5:
			usertype = "奶奶";
			break;
		case 6:
			usertype = "外公";
			break;
		case 7:
			usertype = "外婆";
			break;
		case 8:
			usertype = "阿姨";
			break;
		}
		holder.timeText.setText(usertype);
		ImageLoadUtils.getInstance().loadAvarar(visitor.getVuserid()+"", holder.avatar);
		// The creation time uses a 24-hour pattern, so a visit at half past two in the afternoon
		// shows as 14:30:00 after the date.
		holder.infoText.setText(DateUtils.longTimeToString(visitor.getCreatetime(), "yyyy-MM-dd HH:mm:ss"));
		return convertView;
	}

}

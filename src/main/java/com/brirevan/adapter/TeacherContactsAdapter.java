/*
 * Shows department users as a list of round avatars with names. getView inflates the row layout
 * only when no view is offered for reuse, and caches its two views in a TeacherViewHolder tag. It
 * then loads the avatar keyed by the user id as a string and sets the user name.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Dept_User;

import java.util.List;

public class TeacherContactsAdapter extends BaseAdapter {

    private Context context;
    private List<Tb_Dept_User> users;

    public TeacherContactsAdapter(Context context, List<Tb_Dept_User> data){
        this.context = context;
        this.users = data;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is held directly, not copied, so it must not be null.
        return users.size();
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

        TeacherViewHolder holder = null;
        if (convertView == null) {
            holder = new TeacherViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listivew_item_teacher, null);
            holder.avatarView = (RoundImageView)convertView.findViewById(R.id.avatarImageView);
            holder.nameText = (TextView)convertView.findViewById(R.id.teacherNameText);
            convertView.setTag(holder);
        } else {
            holder = (TeacherViewHolder)convertView.getTag();
        }

        Tb_Dept_User user = users.get(position);

        // The user id is concatenated to "" to pass it to the avatar loader as a String key.
        ImageLoadUtils.getInstance().loadAvarar(""+user.getUserid(), holder.avatarView);
        holder.nameText.setText(user.getUsername());
        return convertView;
    }
}

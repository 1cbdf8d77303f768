/*
 * Shows group members in a grid, each cell with the member's name and an avatar loaded by a
 * normalized member ID. Every call inflates a new cell rather than reusing convertView.
 */
package com.brirevan.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qq360.im.R;
import com.brirevan.chat.entity.GroupMember;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.RoundImageView;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public so callers can read or replace the list; getCount and getView read it on each call.
     */
    public List<GroupMember> members;

    public GroupMemberAdapter(Context context, List<GroupMember> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return this.members.size();
    }

    @Override
    public Object getItem(int position) {
        return this.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.create_group_gridview_item, parent, false);
        AvatarViewHolder avatar = new AvatarViewHolder();

        avatar.nameText = (TextView) convertView.findViewById(R.id.name_text);
        avatar.avatar = (RoundImageView) convertView.findViewById(R.id.head_img);
        GroupMember groupMember = members.get(position);
        avatar.nameText.setText(groupMember.getMemberName());
        // The ID is cut at the first '@' and one leading 't' is removed before loading the avatar,
        // e.g. "t88@host" becomes "88".
        String memberId = groupMember.getMemberID();
        if(memberId.contains("@")){
            memberId = memberId.substring(0,memberId.indexOf("@"));
        }
        if(memberId.startsWith("t")){
            memberId = memberId.substring(1);
        }
        QQ360Log.e("用户ID@@@@@@@@",memberId);
        ImageLoadUtils.getInstance().loadAvarar(memberId,avatar.avatar);
        return convertView;
    }
}

/*
 * Feeds a pinned-header list with two fixed sections, teachers first and children second, each row
 * an avatar and a name. SectionedBaseAdapter asks for section counts, then calls getItemView or
 * getSectionHeaderView for each row. Every lookup branches on section == 0, so any other section
 * number reads the children list. Both lists are held by reference and read on each call, so
 * header counts and rows follow changes once the list is refreshed.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.RoundImageView;
import com.brirevan.entity.Tb_Class_Teacher;
import com.brirevan.entity.Tb_Class_student;

import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * 班级成员：第0段是老师，第1段是小朋友，每段前有段标题。
 */
public class ClassMemberAdapter extends SectionedBaseAdapter {

	private Context context;
	private List<Tb_Class_Teacher> teachers;
	private List<Tb_Class_student> students;

	public ClassMemberAdapter(Context context, List<Tb_Class_Teacher> teachers, List<Tb_Class_student> students) {
		this.context = context;
		this.teachers = teachers;
		this.students = students;
	}

	@Override
	public Object getItem(int section, int position) {
		return section == 0 ? teachers.get(position) : students.get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Ids repeat across sections, since a teacher and a child at the same position share one.
		return position;
	}

	@Override
	public int getSectionCount() {
		return 2;
	}

	@Override
	public int getCountForSection(int section) {
		return section == 0 ? teachers.size() : students.size();
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		AvatarNameViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_user_avatar, parent, false);
			holder = new AvatarNameViewHolder();
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.avatarImageView);
			holder.nameText = (TextView) convertView.findViewById(R.id.nameTextView);
			convertView.setTag(holder);
		} else {
			holder = (AvatarNameViewHolder) convertView.getTag();
		}

		if (section == 0) {
			Tb_Class_Teacher teacher = teachers.get(position);
			// Teacher avatars are keyed by user id as a string.
			ImageLoadUtils.getInstance().loadAvarar("" + teacher.getUserid(), holder.avatarView);
			holder.nameText.setText(teacher.getUsername());
		} else {
			Tb_Class_student student = students.get(position);
			// Child avatars are keyed by child id through the same loader, not by a user id.
			ImageLoadUtils.getInstance().loadAvarar("" + student.getChildid(), holder.avatarView);
			holder.nameText.setText(student.getChildname());
		}
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		// Header views use no holder, so the text view is looked up on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_section, parent, false);
		}
		TextView sectionText = (TextView) convertView.findViewById(R.id.sectionNameText);
		// With 2 teachers and 15 children the headers read 老师(2) and 小朋友(15).
		sectionText.setText(section == 0 ? "老师(" + teachers.size() + ")" : "小朋友(" + students.size() + ")");
		return convertView;
	}
}

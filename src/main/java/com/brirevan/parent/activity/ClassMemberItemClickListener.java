/*
 * Opens a detail screen for a tapped row of the sectioned class member list: section 0 holds
 * teachers and every other section holds students. The position is an index within its section and
 * is read straight from the activity's teachers or students list, so those lists must hold exactly
 * the rows the adapter shows.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.chat.activity.UserInfoActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Class_Teacher;
import com.brirevan.entity.Tb_Class_student;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * 班级成员列表项点击事件
 */
class ClassMemberItemClickListener extends PinnedHeaderListView.OnItemClickListener {

	final ClassMemberActivity activity;
	
	ClassMemberItemClickListener(ClassMemberActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int sectionNumber, int position, long id) {
		// Only section 0 maps to teachers; any other section number is read as a student row.
		if(sectionNumber == 0){
			Tb_Class_Teacher entity = activity.teachers.get(position);
			
			Intent intent = new Intent(activity,UserInfoActivity.class);
			// The chat user id is the teacher's id with a fixed host suffix appended, and the
			// logged-in user's id and name go along with it.
			intent.putExtra("user",entity.getUserid()+"@127.0.0.1");
			intent.putExtra("username",entity.getUsername());
			intent.putExtra("loginuid",""+AccountDataService.getInstance().getLoginUserEntity().getUid());
			intent.putExtra("loginusername",AccountDataService.getInstance().getLoginUserEntity().getUsername());
			intent.putExtra("phone", entity.getPhone());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
		}else{
			Tb_Class_student entity = activity.students.get(position);
			Intent intent = new Intent(activity,ChildFamilyActivity.class);
			// The whole student entity goes in as one extra, so its type must be one putExtra
			// accepts, such as Serializable or Parcelable.
			intent.putExtra("student",entity);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
		}
	}

	/**
	 * Taps on a section header do nothing.
	 */
	@Override
	public void onSectionClick(AdapterView<?> parent, View view,
			int sectionNumber, long id) {
		
	}

}

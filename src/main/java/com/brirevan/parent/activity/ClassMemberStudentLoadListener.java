/*
 * Merges a parsed student list into the class member activity when a load request completes, then
 * asks the activity's handler to redraw the list. A student already present, judged by contains
 * and so by the entity's equals, is skipped, so loading the same class again adds no duplicates.
 */
package com.brirevan.parent.activity;

import static com.brirevan.common.Constant.ResponseCode.ResponseCodeSuccess;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

/**
 * 班级所有学生载入完成
 */
class ClassMemberStudentLoadListener implements JSONParserCompleteListener {

	final ClassMemberActivity activity;
	
	ClassMemberStudentLoadListener(ClassMemberActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity status,Object entitys) {
		if(status.getResponseCode() == ResponseCodeSuccess){
			@SuppressWarnings("unchecked")
			List<Tb_Class_student> list = (List<Tb_Class_student>) entitys;
			QQ360Log.e("加载班级成员完成", ""+activity.teachers.size());
			for(Tb_Class_student entity : list){
				if(activity.students.contains(entity))
					continue;
				activity.students.add(entity);
			}
			// Sending through the handler leaves the adapter refresh to the thread that owns the
			// handler.
			activity.handler.sendEmptyMessage(1);
		}else{
			// On failure no student is added, and a message appears only when the response carries
			// one.
			if(status.getErrorMsg()!=null)
				AlertPromptManager.getInstance().showAutoDismiss(status.getErrorMsg());
		}
	}

}

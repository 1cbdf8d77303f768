package com.brirevan.listener;

import com.brirevan.entity.Tb_Class_student;

/**
 * 老师管理班级成员的回调接口
 */
public interface TeacherClassMemberManagerListener {

	/**
	 * 移除班级成员
	 * @param student 要移除的学生
	 */
	void removeMember(Tb_Class_student student);

}

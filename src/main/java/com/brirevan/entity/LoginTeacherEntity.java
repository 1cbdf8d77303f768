/*
 * Extends UserEntity with the teacher's class list; it has only a getter, no setter.
 */
package com.brirevan.entity;

import java.util.List;

/**
 * 老师登录返回的用户信息，带老师所在的班级列表
 */
public class LoginTeacherEntity extends UserEntity {
	private static final long serialVersionUID = 1L;

	private List<Tb_Class_Teacher> classteacherList;

	public List<Tb_Class_Teacher> getClassteacherList() {
		return classteacherList;
	}
}

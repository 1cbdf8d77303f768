/*
 * Serializable child record with a getter and setter for each field except familycode, which has
 * only a getter. classStudentList ties the child to the Tb_Class_student entries of the classes it
 * is in.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭中的一个孩子
 */
public class Tb_Children implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String childname;
	// 生日, 毫秒
	private Long birthday;
	// 0 女, 1 男
	private Integer sex;
	// 相册封面图片id
	private String themepic;
	/**
	 * There is no setter, so code can only read this value and never change it after the object is
	 * filled.
	 */
	private Long familycode;
	private List<Tb_Class_student> classStudentList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getChildname() {
		return childname;
	}

	public void setChildname(String childname) {
		this.childname = childname;
	}

	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getThemepic() {
		return themepic;
	}

	public void setThemepic(String themepic) {
		this.themepic = themepic;
	}

	public Long getFamilycode() {
		return familycode;
	}

	public List<Tb_Class_student> getClassStudentList() {
		return classStudentList;
	}

	/**
	 * The given list is stored as the same reference, so later changes to the caller's list show
	 * through this child.
	 */
	public void setClassStudentList(List<Tb_Class_student> classStudentList) {
		this.classStudentList = classStudentList;
	}
}

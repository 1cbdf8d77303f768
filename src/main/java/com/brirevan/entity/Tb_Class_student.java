/*
 * Serializable, read-only link between a child and the class and school it belongs to, with the
 * school's type code and the child's ParentVo list.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 孩子所在的班级(班级学生)
 */
public class Tb_Class_student implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long childid;
	private String childname;
	private Long classid;
	private String classname;
	private Long schoolid;
	private String schoolname;
	// QQ360SchoolType
	private Integer schooltype;
	/**
	 * The field and getter are spelled parentist. With no initializer and no setter, it stays null
	 * unless the object is filled from outside.
	 */
	private List<ParentVo> parentist;

	public Long getChildid() {
		return childid;
	}

	public String getChildname() {
		return childname;
	}

	public Long getClassid() {
		return classid;
	}

	public String getClassname() {
		return classname;
	}

	public Long getSchoolid() {
		return schoolid;
	}

	public String getSchoolname() {
		return schoolname;
	}

	public Integer getSchooltype() {
		return schooltype;
	}

	/**
	 * This returns the stored list itself, not a copy.
	 */
	public List<ParentVo> getParentist() {
		return parentist;
	}
}

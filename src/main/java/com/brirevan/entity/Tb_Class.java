/*
 * Serializable, read-only class record that links a class id and its classname to a schoolid.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 学校的一个班级
 */
public class Tb_Class implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String classname;
	private Long schoolid;

	public Long getId() {
		return id;
	}

	public String getClassname() {
		return classname;
	}

	public Long getSchoolid() {
		return schoolid;
	}
}
